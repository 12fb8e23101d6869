/*
 * Reads the epic object of a Node1 by handing the object reader to the epic field mapper of the
 * Node1 mapper it holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure7 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Epic> {
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure7(final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Epic read(ResponseReader reader) {
    // The epic field mapper is fetched from the stored mapper on each call.
    return mapper.epicFieldMapper.map(reader);
  }
}
