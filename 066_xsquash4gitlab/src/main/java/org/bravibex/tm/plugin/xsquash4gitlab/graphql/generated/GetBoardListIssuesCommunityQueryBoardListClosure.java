/*
 * Writes a BoardList object: __typename first, then the nested issues object, whose writing is
 * delegated to the Issues value's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryBoardListClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.BoardList owner;

  GetBoardListIssuesCommunityQueryBoardListClosure(final GetBoardListIssuesCommunityQuery.BoardList owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.BoardList.$responseFields[0], owner.__typename);
    // A null issues value is passed through as null rather than dereferenced, so an absent issues
    // field is written as null instead of raising NullPointerException.
    writer.writeObject(GetBoardListIssuesCommunityQuery.BoardList.$responseFields[1], owner.issues != null ? owner.issues.marshaller() : null);
  }
}
