/*
 * Serializes an Issues page into response form: the type name, the page info object, then the list
 * of issue nodes, each written by its own Node marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetGroupIssueIdsCommunityQuery.Issues issues;

  GetGroupIssueIdsCommunityQueryIssuesClosure(final GetGroupIssueIdsCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssueIdsCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // Unlike the nullable fields elsewhere, pageInfo is marshalled with no null check, so it must
    // be non-null here.
    writer.writeObject(GetGroupIssueIdsCommunityQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetGroupIssueIdsCommunityQuery.Issues.$responseFields[2], issues.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        // The raw List holds Node instances; each one is cast and written as an object.
        for (Object $item : items) {
          listItemWriter.writeObject(((GetGroupIssueIdsCommunityQuery.Node) $item).marshaller());
        }
      }
    });
  }
}
