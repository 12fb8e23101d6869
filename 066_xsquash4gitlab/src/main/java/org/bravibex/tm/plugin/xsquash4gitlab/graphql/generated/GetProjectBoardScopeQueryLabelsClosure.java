/*
 * Writes a GetProjectBoardScopeQuery.Labels as its __typename followed by its nodes list. The list
 * is written through ProjectBoardLabelsListWriter, which in turn invokes each Node's marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Labels labels;

  GetProjectBoardScopeQueryLabelsClosure(final GetProjectBoardScopeQuery.Labels labels) {
    this.labels = labels;
  }

  /**
   * The list writer receives this marshaller, and the writer supplies the list items and the
   * per-item writer when it calls back.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardScopeQuery.Labels.$responseFields[0], labels.__typename);
    writer.writeList(GetProjectBoardScopeQuery.Labels.$responseFields[1], labels.nodes, new ProjectBoardLabelsListWriter(this));
  }
}
