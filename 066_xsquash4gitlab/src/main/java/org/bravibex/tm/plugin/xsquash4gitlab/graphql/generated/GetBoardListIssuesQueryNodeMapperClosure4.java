/*
 * Lets the Node mapper's updatedByFieldMapper act as an object reader: read passes the reader for
 * the nested updatedBy object straight to it and returns the UpdatedBy it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryNodeMapperClosure4 implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.UpdatedBy> {
  final GetBoardListIssuesQuery.Node.Mapper mapper;

  GetBoardListIssuesQueryNodeMapperClosure4(final GetBoardListIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.UpdatedBy read(ResponseReader reader) {
    return mapper.updatedByFieldMapper.map(reader);
  }
}
