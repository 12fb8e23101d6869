/*
 * Turns each entry of a board's list-node array into a Node; read opens the item as an object and
 * parses it through ListNodeObjectReader, which reaches the Lists mapper's node field mapper
 * through this closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsQueryListsMapperClosure
    implements ResponseReader.ListReader<GetProjectFilteredBoardIssueIdsQuery.Node> {
  final GetProjectFilteredBoardIssueIdsQuery.Lists.Mapper mapper;

  GetProjectFilteredBoardIssueIdsQueryListsMapperClosure(final GetProjectFilteredBoardIssueIdsQuery.Lists.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ListNodeObjectReader(this));
  }
}
