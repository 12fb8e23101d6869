/*
 * Serializes one group object: its type name, then its boards object, whose writing is delegated
 * to the boards marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardsQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupBoardsQuery.Group group;

  GetGroupBoardsQueryGroupClosure(final GetGroupBoardsQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardsQuery.Group.$responseFields[0], group.__typename);
    // Absent boards are written as a null object; each value goes to a fixed index of the Group
    // response field table, typename at 0 and boards at 1.
    writer.writeObject(GetGroupBoardsQuery.Group.$responseFields[1], group.boards != null ? group.boards.marshaller() : null);

  }
}
