/*
 * Turns the Project mapper's board field mapper into an ObjectReader, so a ResponseReader on the
 * nested board object yields a Board value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountCommunityQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountCommunityQuery.Board> {

  final GetProjectFilteredBoardIssueCountCommunityQuery.Project.Mapper mapper;

  GetProjectFilteredBoardIssueCountCommunityQueryProjectMapperClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Board read(ResponseReader reader) {
    // No parsing happens here; the reader is passed unchanged to boardFieldMapper.
    return mapper.boardFieldMapper.map(reader);
  }
}
