/*
 * Writes one Node through a ResponseWriter: its __typename string, then its issues field as a
 * nested object. The nested object is written by the Issues value's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Node node;

  GetGroupFilteredBoardIssueCountCommunityQueryNodeClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueCountCommunityQuery.Node.$responseFields[0], node.__typename);
    // A null issues field is written as a null object, so marshaller() is only called on a present
    // value.
    writer.writeObject(GetGroupFilteredBoardIssueCountCommunityQuery.Node.$responseFields[1], node.issues != null ? node.issues.marshaller() : null);
  }
}
