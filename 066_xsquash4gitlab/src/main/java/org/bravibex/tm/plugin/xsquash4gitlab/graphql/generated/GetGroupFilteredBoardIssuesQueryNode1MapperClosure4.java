/*
 * Reads the updatedBy object nested in a Node1 by delegating the whole object to the updatedBy
 * field mapper of the Node1 mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure4 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.UpdatedBy> {
  /**
   * Shared Node1 mapper; its updatedBy field mapper is looked up on every read rather than cached
   * here.
   */
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure4(final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.UpdatedBy read(ResponseReader reader) {
    return mapper.updatedByFieldMapper.map(reader);
  }
}
