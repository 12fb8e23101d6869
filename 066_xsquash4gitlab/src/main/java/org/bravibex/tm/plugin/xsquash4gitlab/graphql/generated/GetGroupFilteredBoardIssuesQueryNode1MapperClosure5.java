/*
 * Reads the labels object of a Node1 by passing the object reader to the labels field mapper of
 * the Node1 mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure5 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Labels> {
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure5(final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Labels read(ResponseReader reader) {
    // Returns the mapped Labels as produced, adding no checks of its own.
    return mapper.labelsFieldMapper.map(reader);
  }
}
