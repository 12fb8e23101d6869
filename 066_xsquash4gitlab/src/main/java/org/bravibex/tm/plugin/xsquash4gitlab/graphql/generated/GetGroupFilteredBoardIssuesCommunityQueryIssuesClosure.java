/*
 * Writes an Issues value: the type name, then pageInfo as a nested object, then the nodes list
 * with each item written by its own marshaller. The values are paired with indices 0, 1 and 2 of
 * Issues.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesCommunityQuery.Issues issues;

  GetGroupFilteredBoardIssuesCommunityQueryIssuesClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo is dereferenced with no null check, so it must be set before marshal runs or
    // NullPointerException is thrown.
    writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetGroupFilteredBoardIssuesCommunityQuery.Issues.$responseFields[2], issues.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(final List items, ResponseWriter.ListItemWriter writer) {
        for (Object item : items) {
          // Every element of nodes must be a Node1. Any other type fails this cast with
          // ClassCastException.
          writer.writeObject(((GetGroupFilteredBoardIssuesCommunityQuery.Node1) item).marshaller());
        }
      }
    });
  }
}
