/*
 * Writes an Author object field by field: the type name, then the username. Each is written as a
 * string under the matching entry of Author.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryAuthorClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryAuthorClosure(final GetBoardListIssuesQuery.Author author) {
    this.author = author;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Each index must point at the entry for its value. Swapping them would write the username
    // under the type name field.
    writer.writeString(GetBoardListIssuesQuery.Author.$responseFields[0],author.__typename);
    writer.writeString(GetBoardListIssuesQuery.Author.$responseFields[1],author.username);
  }

  final GetBoardListIssuesQuery.Author author;
}
