/*
 * Writes an Assignees object out through a ResponseWriter. The type name goes first, then the node
 * list. Each list item is handled by a nodes writer that receives this marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryAssigneesClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryAssigneesClosure(final GetBoardListIssuesQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Index 0 is the type name and index 1 the node list. These indexes must match the order of
    // entries in Assignees.$responseFields.
    writer.writeString(GetBoardListIssuesQuery.Assignees.$responseFields[0],assignees.__typename);
    writer.writeList(GetBoardListIssuesQuery.Assignees.$responseFields[1],assignees.nodes,new GetBoardListIssuesQueryAssigneesNodesWriter(this));
  }

  final GetBoardListIssuesQuery.Assignees assignees;
}
