/*
 * Writes the member node list one item at a time, writing each node as an object through the
 * node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GroupMembersNodesListWriter implements ResponseWriter.ListWriter {
  final GetGroupMembersQueryGroupMembersClosure outer;

  GroupMembersNodesListWriter(final GetGroupMembersQueryGroupMembersClosure outer) {
    this.outer = outer;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Each raw item is cast to a node, so the list must hold only nodes; any other element type
    // fails the cast.
    for (Object item : items) {
      listItemWriter.writeObject(((GetGroupMembersQuery.Node) item).marshaller());
    }
  }
}
