/*
 * Reads the issue-node list of an Issues object one item at a time. Each item is read as an object
 * through IssueNodeObjectReader, which reaches the Node1 field mapper through this closure's
 * mapper field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsQueryIssuesMapperClosure2
    implements ResponseReader.ListReader<GetProjectFilteredBoardIssueIdsQuery.Node1> {
  final GetProjectFilteredBoardIssueIdsQuery.Issues.Mapper mapper;

  GetProjectFilteredBoardIssueIdsQueryIssuesMapperClosure2(final GetProjectFilteredBoardIssueIdsQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new IssueNodeObjectReader(this));
  }
}
