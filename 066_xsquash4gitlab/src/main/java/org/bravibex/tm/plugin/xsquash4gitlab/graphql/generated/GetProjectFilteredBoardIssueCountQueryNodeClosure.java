/*
 * Writes a single board list node: first its type name, then its issues object. The issues object
 * is written by its own marshaller, or as null when the node carries no issues.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountQueryNodeClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssueCountQueryNodeClosure(final GetProjectFilteredBoardIssueCountQuery.Node node) {
    this.node = node;
  }

  final GetProjectFilteredBoardIssueCountQuery.Node node;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountQuery.Node.$responseFields[0], node.__typename);
    // The null check stops a node that has no issues from failing on the nested marshaller() call.
    writer.writeObject(GetProjectFilteredBoardIssueCountQuery.Node.$responseFields[1], node.issues != null ? node.issues.marshaller() : null);
  }
}
