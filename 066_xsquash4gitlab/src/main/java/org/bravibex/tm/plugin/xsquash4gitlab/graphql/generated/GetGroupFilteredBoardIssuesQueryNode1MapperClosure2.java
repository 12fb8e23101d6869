/*
 * Reads a Node1's nested iteration object by delegating the object reader to the iteration field
 * mapper of the Node1 mapper it holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure2 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Iteration> {
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure2(final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Iteration read(ResponseReader reader) {
    // Whatever the iteration field mapper returns, including null, is passed back unchanged.
    return mapper.iterationFieldMapper.map(reader);
  }
}
