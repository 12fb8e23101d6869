/*
 * Writes one board list object out through a ResponseWriter: first its type name as a string, then
 * its issues sub-object, whose own marshaller writes the nested fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsQueryBoardListClosure implements ResponseFieldMarshaller {

	final GetBoardListIssueIdsQuery.BoardList boardList;

	GetBoardListIssueIdsQueryBoardListClosure(final GetBoardListIssueIdsQuery.BoardList boardList) {
		this.boardList = boardList;
	}

	@Override
	public void marshal(final ResponseWriter writer) {
		writer.writeString(GetBoardListIssueIdsQuery.BoardList.$responseFields[0], this.boardList.__typename);
		// When issues is null, a null object is written and no issues marshaller is built.
		writer.writeObject(GetBoardListIssueIdsQuery.BoardList.$responseFields[1], boardList.issues != null ? this.boardList.issues.marshaller() : null);
	}
}
