/*
 * Marshals an Author into a response writer as two strings: its type name under response field 0
 * and its username under field 1, in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Author;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryAuthorClosure implements ResponseFieldMarshaller {

  final Author author;

  GetProjectFilteredBoardIssuesCommunityQueryAuthorClosure(final Author author) {
    this.author = author;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Author.$responseFields[0], author.__typename);
    // No null check is made here, so a null username is passed straight to the writer.
    writer.writeString(Author.$responseFields[1], author.username);
  }
}
