/*
 * Writes an Epic value as two strings, its type name and its title, keyed by entries 0 and 1 of
 * Epic.$responseFields. Each index selects the descriptor for the value beside it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryEpicClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Epic epic;

  GetGroupFilteredBoardIssuesQueryEpicClosure(final GetGroupFilteredBoardIssuesQuery.Epic epic) {
    this.epic = epic;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Epic.$responseFields[0], epic.__typename);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Epic.$responseFields[1], epic.title);
  }
}
