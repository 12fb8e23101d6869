/*
 * Writes an Author value in response form as two strings, type name then username. Index 0 of
 * $responseFields is paired with __typename and index 1 with username, so the values must follow
 * that array's order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryAuthorClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryAuthorClosure(final GetProjectFilteredBoardIssuesQuery.Author author) {
    this.author = author;
  }

  final GetProjectFilteredBoardIssuesQuery.Author author;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Author.$responseFields[1], author.username);
  }
}
