/*
 * Reads the nodes list of a Lists value. The reader calls read once per list element, and each
 * call wraps this closure in a ListsMapperNodeReader, which reaches back through the mapper field
 * to parse that element as a Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountCommunityQueryListsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssueCountCommunityQuery.Node> {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Lists.Mapper mapper;

  GetGroupFilteredBoardIssueCountCommunityQueryListsMapperClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Lists.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssueCountCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // Each element is read as an object, and the nested reader uses this closure only to reach
    // mapper.nodeFieldMapper.
    return listItemReader.readObject(new ListsMapperNodeReader(this));
  }
}
