/*
 * Reads each element of the nodes list during parsing. For every list item it asks the item reader
 * for an object, passing a node reader built around this closure, so each element yields one Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountQueryListsMapperClosure implements ResponseReader.ListReader<GetProjectFilteredBoardIssueCountQuery.Node> {
  GetProjectFilteredBoardIssueCountQueryListsMapperClosure(final GetProjectFilteredBoardIssueCountQuery.Lists.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssueCountQuery.Lists.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssueCountQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new GetProjectFilteredBoardIssueCountQueryListsMapperNodeReader(this));
  }
}
