/*
 * Marshals a Labels value into a response writer: its type name as a string under field 0, then
 * its nodes list under field 1, with each element written by a LabelsListWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Labels;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryLabelsClosure implements ResponseFieldMarshaller {

  final Labels labels;

  GetProjectFilteredBoardIssuesCommunityQueryLabelsClosure(final Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Labels.$responseFields[0], labels.__typename);
    // This closure is passed to the list writer, but each label's fields are written by that
    // Node2's own marshaller.
    writer.writeList(Labels.$responseFields[1], labels.nodes, new LabelsListWriter(this));
  }
}
