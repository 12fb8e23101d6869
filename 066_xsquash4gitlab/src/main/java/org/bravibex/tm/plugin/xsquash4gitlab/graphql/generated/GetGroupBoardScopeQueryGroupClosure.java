/*
 * Writes a Group back into response form: first its typename, then its board, which the board's
 * own marshaller writes in turn.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Group group;

  GetGroupBoardScopeQueryGroupClosure(final GetGroupBoardScopeQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardScopeQuery.Group.$responseFields[0], group.__typename);
    // Index 1 is the board field; when the group has no board the writer gets null and no board
    // marshaller is built.
    writer.writeObject(GetGroupBoardScopeQuery.Group.$responseFields[1], group.board != null ? group.board.marshaller() : null);
  }
}
