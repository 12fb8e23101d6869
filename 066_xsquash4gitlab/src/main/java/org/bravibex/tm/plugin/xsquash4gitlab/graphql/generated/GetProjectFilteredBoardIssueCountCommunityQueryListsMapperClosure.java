/*
 * Reads each entry of the nodes list: for every list item it reads one nested object through a
 * node reader built around this object and returns the resulting Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountCommunityQueryListsMapperClosure implements ResponseReader.ListReader<GetProjectFilteredBoardIssueCountCommunityQuery.Node> {

  final GetProjectFilteredBoardIssueCountCommunityQuery.Lists.Mapper mapper;

  GetProjectFilteredBoardIssueCountCommunityQueryListsMapperClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Lists.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // The node reader is given this object, so item parsing can reach the Lists mapper held in the
    // mapper field.
    return listItemReader.readObject(new GetProjectFilteredBoardIssueCountCommunityQueryListsMapperNodeReader(this));
  }
}
