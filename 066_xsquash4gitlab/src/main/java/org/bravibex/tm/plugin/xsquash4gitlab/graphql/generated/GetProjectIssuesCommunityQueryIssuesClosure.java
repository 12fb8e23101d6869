/*
 * Writes one page of Issues: the type name, then the pageInfo object, then every issue in nodes as
 * a nested object. Each nested value supplies its own marshaller, so this class only fixes the
 * write order and the $responseFields slots 0, 1 and 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Issues issues;

  GetProjectIssuesCommunityQueryIssuesClosure(final GetProjectIssuesCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo is dereferenced with no null check, so it must be set.
    writer.writeObject(GetProjectIssuesCommunityQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetProjectIssuesCommunityQuery.Issues.$responseFields[2], issues.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
        // Each item must be a non-null Node, or the cast or the marshaller() call throws.
        for (Object item : items) {
          listItemWriter.writeObject(((GetProjectIssuesCommunityQuery.Node) item).marshaller());
        }
      }
    });
  }
}
