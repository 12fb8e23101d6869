/*
 * Writes the pagination part of a labels page: the type name, whether another page exists, and the
 * end cursor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupLabelsQueryPageInfoClosure implements ResponseFieldMarshaller {

	final GetGroupLabelsQuery.PageInfo pageInfo;

	GetGroupLabelsQueryPageInfoClosure(final GetGroupLabelsQuery.PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	@Override
	public void marshal(ResponseWriter writer) {
		// The indexes 0 to 2 have to line up with the order of the PageInfo response-field array,
		// or values land under the wrong keys.
		writer.writeString(GetGroupLabelsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
		writer.writeBoolean(GetGroupLabelsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
		writer.writeString(GetGroupLabelsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
	}
}
