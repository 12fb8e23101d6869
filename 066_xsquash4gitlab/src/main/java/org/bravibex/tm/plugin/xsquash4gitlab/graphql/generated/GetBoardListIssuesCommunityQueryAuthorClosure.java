/*
 * Writes an Author object through a ResponseWriter as two string fields, __typename and username,
 * in the order of Author.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryAuthorClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Author owner;

  GetBoardListIssuesCommunityQueryAuthorClosure(final GetBoardListIssuesCommunityQuery.Author owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.Author.$responseFields[0], owner.__typename);
    // username is written with writeString, so field 1 of $responseFields must be a string-typed
    // field.
    writer.writeString(GetBoardListIssuesCommunityQuery.Author.$responseFields[1], owner.username);
  }
}
