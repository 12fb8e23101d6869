/*
 * Writes an Author value as two strings, its type name and its username. Each is keyed by the
 * matching entry of Author.$responseFields, so swapping the indices would write a value under the
 * wrong field name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryAuthorClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Author author;

  GetGroupFilteredBoardIssuesQueryAuthorClosure(final GetGroupFilteredBoardIssuesQuery.Author author) {
    this.author = author;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Author.$responseFields[1], author.username);
  }
}
