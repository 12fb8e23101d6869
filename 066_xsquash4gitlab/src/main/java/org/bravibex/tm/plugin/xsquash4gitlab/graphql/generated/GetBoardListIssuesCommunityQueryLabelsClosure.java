/*
 * Writes a Labels object: __typename as a string, then the nodes list, whose Node1 elements are
 * written by LabelsNodesWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Labels owner;

  GetBoardListIssuesCommunityQueryLabelsClosure(final GetBoardListIssuesCommunityQuery.Labels owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.Labels.$responseFields[0], owner.__typename);
    // A new LabelsNodesWriter is built on each marshal call, and this closure is passed to it.
    writer.writeList(GetBoardListIssuesCommunityQuery.Labels.$responseFields[1], owner.nodes, new LabelsNodesWriter(this));
  }
}
