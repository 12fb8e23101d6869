/*
 * Writes a Labels value: the type name at slot 0, then the nodes list at slot 1, where each Node1
 * item writes itself through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Labels labels;

  GetProjectIssuesCommunityQueryLabelsClosure(final GetProjectIssuesCommunityQuery.Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Labels.$responseFields[0], labels.__typename);
    writer.writeList(GetProjectIssuesCommunityQuery.Labels.$responseFields[1], labels.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
        // The raw List is iterated as Object and cast, so items must be non-null Node1 instances.
        // Anything else throws at the cast or at marshaller().
        for (Object item : items) {
          listItemWriter.writeObject(((GetProjectIssuesCommunityQuery.Node1) item).marshaller());
        }
      }
    });
  }
}
