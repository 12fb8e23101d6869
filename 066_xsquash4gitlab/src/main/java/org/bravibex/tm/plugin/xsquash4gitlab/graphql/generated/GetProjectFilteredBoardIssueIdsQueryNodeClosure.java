/*
 * Writes one board list node: its typename, its custom-scalar id and its nested issues page. The
 * issues page goes to the Issues marshaller, which in turn writes the page info and the issue
 * nodes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.Node node;

  GetProjectFilteredBoardIssueIdsQueryNodeClosure(final GetProjectFilteredBoardIssueIdsQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.Node.$responseFields[0], node.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssueIdsQuery.Node.$responseFields[1],
        node.id);
    // Index 2 is the issues field; a node with no issues gets null here and is not marshalled.
    writer.writeObject(GetProjectFilteredBoardIssueIdsQuery.Node.$responseFields[2],
        node.issues != null ? node.issues.marshaller() : null);
  }
}
