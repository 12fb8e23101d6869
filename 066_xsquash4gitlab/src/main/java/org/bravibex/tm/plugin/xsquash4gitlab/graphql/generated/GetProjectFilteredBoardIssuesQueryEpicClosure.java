/*
 * Writes an Epic value in response form as two strings. Index 0 of $responseFields carries
 * __typename and index 1 carries title, written in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryEpicClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryEpicClosure(final GetProjectFilteredBoardIssuesQuery.Epic epic) {
    this.epic = epic;
  }

  final GetProjectFilteredBoardIssuesQuery.Epic epic;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Epic.$responseFields[0], epic.__typename);
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Epic.$responseFields[1], epic.title);
  }
}
