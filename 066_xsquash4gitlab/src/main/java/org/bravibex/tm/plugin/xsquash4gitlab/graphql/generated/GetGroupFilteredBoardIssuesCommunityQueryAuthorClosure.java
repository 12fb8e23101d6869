/*
 * Writes an Author value to a ResponseWriter as two strings, its type name and its username, using
 * the first two entries of Author.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryAuthorClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesCommunityQuery.Author author;

  GetGroupFilteredBoardIssuesCommunityQueryAuthorClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Author author) {
    this.author = author;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Index 0 pairs with __typename and index 1 with username. Swapping the indices would write
    // each value under the other field.
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Author.$responseFields[0], author.__typename);
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Author.$responseFields[1], author.username);
  }
}
