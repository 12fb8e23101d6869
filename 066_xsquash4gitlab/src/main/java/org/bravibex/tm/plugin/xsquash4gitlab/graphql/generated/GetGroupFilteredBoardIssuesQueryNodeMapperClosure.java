/*
 * Reads a Node's nested issues object by delegating the object reader to the issues field mapper
 * of the Node mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Issues> {
  final GetGroupFilteredBoardIssuesQuery.Node.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNodeMapperClosure(final GetGroupFilteredBoardIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Issues read(ResponseReader reader) {
    // Returns the mapper's Issues result unchanged.
    return mapper.issuesFieldMapper.map(reader);
  }
}
