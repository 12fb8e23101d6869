/*
 * Writes an Author as two strings, its type name and then its username, to indices 0 and 1 of
 * Author.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryAuthorClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryAuthorClosure(final GetGroupIssuesQuery.Author author) {
    this.author = author;
  }

  final GetGroupIssuesQuery.Author author;

  @Override
  public void marshal(ResponseWriter writer) {
    // Both values go to the writer as they are, with no check for null.
    writer.writeString(GetGroupIssuesQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetGroupIssuesQuery.Author.$responseFields[1], author.username);
  }
}
