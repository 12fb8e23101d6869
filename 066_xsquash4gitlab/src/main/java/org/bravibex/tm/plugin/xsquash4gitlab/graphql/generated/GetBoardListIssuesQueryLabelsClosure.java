/*
 * Writes a Labels object: its type name as a string, then its node list. Each list item goes
 * through a labels nodes writer built with this marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryLabelsClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryLabelsClosure(final GetBoardListIssuesQuery.Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Indexes 0 and 1 follow the order of Labels.$responseFields, so the type name must be written
    // first.
    writer.writeString(GetBoardListIssuesQuery.Labels.$responseFields[0],labels.__typename);
    writer.writeList(GetBoardListIssuesQuery.Labels.$responseFields[1],labels.nodes,new GetBoardListIssuesQueryLabelsNodesWriter(this));
  }

  final GetBoardListIssuesQuery.Labels labels;
}
