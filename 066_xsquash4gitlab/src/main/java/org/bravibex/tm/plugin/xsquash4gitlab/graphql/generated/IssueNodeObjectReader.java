/*
 * Reads one issue-node list item as a Node1, reaching the Node1 field mapper through the Issues
 * mapper stored in the list-reader closure that created it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class IssueNodeObjectReader implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsQuery.Node1> {
  final GetProjectFilteredBoardIssueIdsQueryIssuesMapperClosure2 listReader;

  IssueNodeObjectReader(final GetProjectFilteredBoardIssueIdsQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Node1 read(ResponseReader reader) {
    return listReader.mapper.node1FieldMapper.map(reader);
  }
}
