/*
 * Writes a Node value: its type name at index 0 of Node's $responseFields, then the nested issues
 * object at index 1 through that object's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueCountCommunityQuery.Node node;

  GetProjectFilteredBoardIssueCountCommunityQueryNodeClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountCommunityQuery.Node.$responseFields[0], node.__typename);
    // A missing issues value is written as a null object rather than dereferenced.
    writer.writeObject(GetProjectFilteredBoardIssueCountCommunityQuery.Node.$responseFields[1], node.issues != null ? node.issues.marshaller() : null);
  }
}
