/*
 * Marshals the top-level query data by writing its single board list field, which the board list's
 * own marshaller then fills in.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsQueryDataClosure implements ResponseFieldMarshaller {

	final GetBoardListIssueIdsQuery.Data data;

	GetBoardListIssueIdsQueryDataClosure(final GetBoardListIssueIdsQuery.Data data) {
		this.data = data;
	}

	@Override
	public void marshal(final ResponseWriter writer) {
		// A null boardList is written as a null object instead of calling a marshaller on it.
		writer.writeObject(GetBoardListIssueIdsQuery.Data.$responseFields[0], this.data.boardList != null ? this.data.boardList.marshaller() : null);
	}
}
