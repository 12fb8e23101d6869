/*
 * Marshals an Assignees value into a ResponseWriter. It writes the typename string first, then the
 * nodes list, whose elements an AssigneesNodesListWriter built around this marshaller writes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryAssigneesClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Assignees assignees;

  GetGroupIssuesCommunityQueryAssigneesClosure(final GetGroupIssuesCommunityQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indices 0 and 1 select the field descriptors in Assignees.$responseFields, so they must
    // match that array's order.
    writer.writeString(GetGroupIssuesCommunityQuery.Assignees.$responseFields[0], assignees.__typename);
    writer.writeList(GetGroupIssuesCommunityQuery.Assignees.$responseFields[1], assignees.nodes, new AssigneesNodesListWriter(this));
  }
}
