/*
 * Serializes a Group in the order of Group.$responseFields: the type name, then the path string,
 * then the board object through the board's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Group;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryGroupClosure implements ResponseFieldMarshaller {
  final Group group;

  GetGroupFilteredBoardIssueNotesQueryGroupClosure(final Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Group.$responseFields[0], group.__typename);
    writer.writeString(Group.$responseFields[1], group.path);
    // Board is optional here. A null board becomes a null object entry, and a present one is
    // written by its own marshaller.
    writer.writeObject(Group.$responseFields[2], group.board != null ? group.board.marshaller() : null);
  }
}
