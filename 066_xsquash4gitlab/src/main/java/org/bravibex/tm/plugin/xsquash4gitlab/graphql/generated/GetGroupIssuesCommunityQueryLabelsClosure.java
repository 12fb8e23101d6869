/*
 * Marshals a Labels value into a ResponseWriter. It writes the typename as a string, then the
 * nodes as a list whose elements a GetGroupIssuesCommunityQueryLabelsNodesListWriter, given this
 * marshaller, writes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Labels labels;

  GetGroupIssuesCommunityQueryLabelsClosure(final GetGroupIssuesCommunityQuery.Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Labels.$responseFields[0], labels.__typename);
    // Position 1 of Labels.$responseFields must be the list field descriptor, matching the
    // position 0 typename write above.
    writer.writeList(GetGroupIssuesCommunityQuery.Labels.$responseFields[1], labels.nodes, new GetGroupIssuesCommunityQueryLabelsNodesListWriter(this));
  }
}
