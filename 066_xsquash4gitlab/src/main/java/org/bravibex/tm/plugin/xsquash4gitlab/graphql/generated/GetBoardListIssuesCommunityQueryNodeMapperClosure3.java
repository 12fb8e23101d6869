/*
 * Adapts a Node.Mapper into an object reader for the author. Reading the nested author object is
 * delegated to that mapper's authorFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNodeMapperClosure3
    implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Author> {
  final GetBoardListIssuesCommunityQuery.Node.Mapper mapper;

  GetBoardListIssuesCommunityQueryNodeMapperClosure3(final GetBoardListIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Author read(ResponseReader reader) {
    // The mapper's field mapper must already be set, since it is read at call time.
    return mapper.authorFieldMapper.map(reader);
  }
}
