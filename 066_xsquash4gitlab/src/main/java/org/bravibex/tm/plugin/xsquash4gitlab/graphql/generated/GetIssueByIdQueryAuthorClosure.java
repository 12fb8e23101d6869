/*
 * Writes an Author as two strings, its type name and its username, taking each field definition
 * from Author.$responseFields by position.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryAuthorClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.Author author;

  GetIssueByIdQueryAuthorClosure(final GetIssueByIdQuery.Author author) {
    this.author = author;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Slot 0 must be the type name field and slot 1 the username field, or the values land in the
    // wrong fields.
    writer.writeString(GetIssueByIdQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetIssueByIdQuery.Author.$responseFields[1], author.username);
  }
}
