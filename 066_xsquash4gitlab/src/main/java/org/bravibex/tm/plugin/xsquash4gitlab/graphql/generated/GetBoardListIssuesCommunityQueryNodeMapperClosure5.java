/*
 * Adapts a Node.Mapper into an object reader for labels. Parsing the nested labels object is
 * delegated to that mapper's labelsFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNodeMapperClosure5
    implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Labels> {
  final GetBoardListIssuesCommunityQuery.Node.Mapper mapper;

  GetBoardListIssuesCommunityQueryNodeMapperClosure5(final GetBoardListIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Labels read(ResponseReader reader) {
    // The reader is scoped to the labels object when this is called.
    return mapper.labelsFieldMapper.map(reader);
  }
}
