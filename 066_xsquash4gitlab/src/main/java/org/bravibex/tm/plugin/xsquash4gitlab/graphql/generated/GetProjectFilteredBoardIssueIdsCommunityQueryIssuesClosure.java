/*
 * Writes an Issues connection through a ResponseWriter in three steps: the type name, then the
 * page info object, then the list of issue nodes. Each list element is written as a nested object
 * by its own Node1 marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Issues issues;

  GetProjectFilteredBoardIssueIdsCommunityQueryIssuesClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo is dereferenced directly with no null test, so this method expects it to be set.
    writer.writeObject(GetProjectFilteredBoardIssueIdsCommunityQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetProjectFilteredBoardIssueIdsCommunityQuery.Issues.$responseFields[2], issues.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object $item : items) {
          // Items arrive untyped from the list writer and are cast to Node1; an element of any
          // other type would throw ClassCastException.
          listItemWriter.writeObject(((GetProjectFilteredBoardIssueIdsCommunityQuery.Node1) $item).marshaller());
        }
      }
    });
  }
}
