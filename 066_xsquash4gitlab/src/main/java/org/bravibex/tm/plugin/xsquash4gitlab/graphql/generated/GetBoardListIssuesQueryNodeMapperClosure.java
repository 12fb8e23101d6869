/*
 * Lets the Node mapper's milestoneFieldMapper act as an object reader: read passes the reader for
 * the nested milestone object straight to it and returns the Milestone it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Milestone> {
  final GetBoardListIssuesQuery.Node.Mapper mapper;

  GetBoardListIssuesQueryNodeMapperClosure(final GetBoardListIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Milestone read(ResponseReader reader) {
    return mapper.milestoneFieldMapper.map(reader);
  }
}
