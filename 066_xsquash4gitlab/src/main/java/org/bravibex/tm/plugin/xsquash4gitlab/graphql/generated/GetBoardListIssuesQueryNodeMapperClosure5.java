/*
 * Lets the Node mapper's labelsFieldMapper act as an object reader: read passes the reader for the
 * nested labels object straight to it and returns the Labels it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryNodeMapperClosure5 implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Labels> {
  final GetBoardListIssuesQuery.Node.Mapper mapper;

  GetBoardListIssuesQueryNodeMapperClosure5(final GetBoardListIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Labels read(ResponseReader reader) {
    return mapper.labelsFieldMapper.map(reader);
  }
}
