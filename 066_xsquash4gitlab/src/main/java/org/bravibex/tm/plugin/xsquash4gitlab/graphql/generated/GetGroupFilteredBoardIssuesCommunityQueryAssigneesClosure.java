/*
 * Writes an Assignees value out through a ResponseWriter. It writes the type name as a string,
 * then the nodes as a list in which each item writes itself through its own marshaller. Each value
 * is paired with the entry at index 0 or 1 of Assignees.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryAssigneesClosure implements ResponseFieldMarshaller {
  /**
   * The Assignees value whose fields are written; it is set at construction and read on every
   * marshal call.
   */
  final GetGroupFilteredBoardIssuesCommunityQuery.Assignees assignees;

  GetGroupFilteredBoardIssuesCommunityQueryAssigneesClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Assignees.$responseFields[0], assignees.__typename);
    // The anonymous ListWriter walks the items in list order. Each item is cast to Node3, so an
    // element of any other type throws ClassCastException.
    writer.writeList(GetGroupFilteredBoardIssuesCommunityQuery.Assignees.$responseFields[1], assignees.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(final List items, ResponseWriter.ListItemWriter writer) {
        for (Object item : items) {
          writer.writeObject(((GetGroupFilteredBoardIssuesCommunityQuery.Node3) item).marshaller());
        }
      }
    });
  }
}
