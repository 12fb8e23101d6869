/*
 * Marshals pagination info: the type name, whether another page follows, and the cursor that marks
 * the end of this page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsQueryPageInfoClosure implements ResponseFieldMarshaller {

	final GetBoardListIssueIdsQuery.PageInfo pageInfo;

	GetBoardListIssueIdsQueryPageInfoClosure(final GetBoardListIssueIdsQuery.PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	@Override
	public void marshal(final ResponseWriter writer) {
		writer.writeString(GetBoardListIssueIdsQuery.PageInfo.$responseFields[0], this.pageInfo.__typename);
		// Calls follow $responseFields indexes 0 to 2, so each value is paired with the field at
		// the matching position.
		writer.writeBoolean(GetBoardListIssueIdsQuery.PageInfo.$responseFields[1], this.pageInfo.hasNextPage);
		// endCursor is passed through as is, null included.
		writer.writeString(GetBoardListIssueIdsQuery.PageInfo.$responseFields[2], this.pageInfo.endCursor);
	}
}
