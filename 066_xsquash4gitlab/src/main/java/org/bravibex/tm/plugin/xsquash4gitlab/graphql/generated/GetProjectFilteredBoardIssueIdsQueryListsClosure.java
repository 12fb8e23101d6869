/*
 * Writes a board Lists object: first its typename, then every list node, which ListNodeListWriter
 * writes through each Node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryListsClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.Lists lists;

  GetProjectFilteredBoardIssueIdsQueryListsClosure(final GetProjectFilteredBoardIssueIdsQuery.Lists lists) {
    this.lists = lists;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.Lists.$responseFields[0], lists.__typename);
    // Index 1 of the Lists response fields is the nodes list, which goes to writeList unchanged
    // together with the per-item writer.
    writer.writeList(GetProjectFilteredBoardIssueIdsQuery.Lists.$responseFields[1], lists.nodes,
        new ListNodeListWriter(GetProjectFilteredBoardIssueIdsQueryListsClosure.this));
  }
}
