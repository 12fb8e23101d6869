/*
 * Writes a Labels object back into response form: its typename, then its nodes list, which a
 * separate list writer emits element by element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Labels labels;

  GetGroupBoardScopeQueryLabelsClosure(final GetGroupBoardScopeQuery.Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardScopeQuery.Labels.$responseFields[0], labels.__typename);
    // The list writer is given this marshaller instance and writes each element of labels.nodes
    // through the element's own marshaller.
    writer.writeList(GetGroupBoardScopeQuery.Labels.$responseFields[1], labels.nodes, new LabelsNodesListWriter(GetGroupBoardScopeQueryLabelsClosure.this));
  }
}
