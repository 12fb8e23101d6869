/*
 * Writes an Author value to an Apollo ResponseWriter as two string fields, the type name and the
 * username, pairing each value with the response field at the same index of
 * Author.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryAuthorClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Author author;

  GetProjectIssuesQueryAuthorClosure(final GetProjectIssuesQuery.Author author) {
    this.author = author;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetProjectIssuesQuery.Author.$responseFields[1], author.username);
  }
}
