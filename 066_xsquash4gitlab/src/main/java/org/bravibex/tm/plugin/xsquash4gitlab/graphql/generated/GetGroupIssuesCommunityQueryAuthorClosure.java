/*
 * Marshals an Author into a ResponseWriter as two strings: its typename at Author.$responseFields
 * position 0, then its username at position 1. The author must be non-null, since marshal
 * dereferences it directly.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryAuthorClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Author author;

  GetGroupIssuesCommunityQueryAuthorClosure(final GetGroupIssuesCommunityQuery.Author author) {
    this.author = author;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetGroupIssuesCommunityQuery.Author.$responseFields[1], author.username);
  }
}
