/*
 * Marshals an Assignees value into a response writer: the type name as a string under response
 * field 0, then the nodes list under field 1, with each element written by an AssigneesListWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Assignees;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryAssigneesClosure implements ResponseFieldMarshaller {

  final Assignees assignees;

  GetProjectFilteredBoardIssuesCommunityQueryAssigneesClosure(final Assignees assignees) {
    this.assignees = assignees;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Assignees.$responseFields[0], assignees.__typename);
    // This closure is passed to the list writer, but each item's fields are written by that
    // Node3's own marshaller, not by this class.
    writer.writeList(Assignees.$responseFields[1], assignees.nodes, new AssigneesListWriter(this));
  }
}
