/*
 * Writes an Author value through a ResponseWriter as two strings: the type name at slot 0 and the
 * username at slot 1 of Author.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryAuthorClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Author author;

  GetProjectIssuesCommunityQueryAuthorClosure(final GetProjectIssuesCommunityQuery.Author author) {
    this.author = author;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Both writes dereference author, so it must be non-null when marshal runs.
    writer.writeString(GetProjectIssuesCommunityQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetProjectIssuesCommunityQuery.Author.$responseFields[1], author.username);
  }
}
