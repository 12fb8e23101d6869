/*
 * Reads the milestone object nested in a Node1 by handing the object reader to the milestone field
 * mapper of the Node1 mapper held here.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Milestone> {
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure(final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Milestone read(ResponseReader reader) {
    // The mapper's result is returned unchanged, null included.
    return mapper.milestoneFieldMapper.map(reader);
  }
}
