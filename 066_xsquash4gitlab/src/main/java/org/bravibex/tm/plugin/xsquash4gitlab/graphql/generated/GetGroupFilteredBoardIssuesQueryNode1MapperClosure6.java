/*
 * Reads the assignees object nested in a Node1 by delegating the reader to the assignees field
 * mapper of the stored Node1 mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure6 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Assignees> {
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure6(final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Assignees read(ResponseReader reader) {
    // Returns the field mapper's Assignees result as it is.
    return mapper.assigneesFieldMapper.map(reader);
  }
}
