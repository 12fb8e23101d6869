/*
 * Serializes a members connection: its type name, its page info as a nested object, and its nodes
 * as a list in which each member node writes itself through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectMembersQueryProjectMembersClosure implements ResponseFieldMarshaller {
  final GetProjectMembersQuery.ProjectMembers projectMembers;

  GetProjectMembersQueryProjectMembersClosure(GetProjectMembersQuery.ProjectMembers projectMembers) {
    this.projectMembers = projectMembers;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMembersQuery.ProjectMembers.$responseFields[0], this.projectMembers.__typename);
    writer.writeObject(GetProjectMembersQuery.ProjectMembers.$responseFields[1], this.projectMembers.pageInfo.marshaller());
    // The list writer is handed the nodes list and writes each entry as an object; because the
    // list is raw, each item is cast to Node, and any other element type throws
    // ClassCastException.
    writer.writeList(GetProjectMembersQuery.ProjectMembers.$responseFields[2], this.projectMembers.nodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // An empty nodes list yields an empty list with no item writes.
            for (Object item : items) {
              listItemWriter.writeObject(((GetProjectMembersQuery.Node) item).marshaller());
            }
          }
        });
  }
}
