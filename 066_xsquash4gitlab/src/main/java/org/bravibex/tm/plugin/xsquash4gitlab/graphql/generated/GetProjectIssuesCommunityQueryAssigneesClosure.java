/*
 * Writes an Assignees value through an Apollo ResponseWriter. It writes the type name first, then
 * the nodes list, and each list element writes itself through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryAssigneesClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Assignees assignees;

  GetProjectIssuesCommunityQueryAssigneesClosure(final GetProjectIssuesCommunityQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Indexes 0 and 1 pick field descriptors from Assignees.$responseFields, so each value must be
    // paired with the slot it belongs to.
    writer.writeString(GetProjectIssuesCommunityQuery.Assignees.$responseFields[0], assignees.__typename);
    writer.writeList(GetProjectIssuesCommunityQuery.Assignees.$responseFields[1], assignees.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
        // Every item must be a non-null Node2. Any other type throws ClassCastException at the
        // cast, and a null item throws NullPointerException on marshaller().
        for (Object item : items) {
          listItemWriter.writeObject(((GetProjectIssuesCommunityQuery.Node2) item).marshaller());
        }
      }
    });
  }
}
