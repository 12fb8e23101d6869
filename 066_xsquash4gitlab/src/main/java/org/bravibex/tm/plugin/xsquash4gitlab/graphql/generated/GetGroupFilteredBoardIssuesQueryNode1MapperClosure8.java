/*
 * Adapts the Node1 mapper's epic field mapper to Apollo's ObjectReader interface, so reading a
 * nested Epic object delegates to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure8 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Epic> {
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure8(GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Epic read(ResponseReader reader) {
    // Uses the mapper captured at construction, so each read reuses that one mapper's epic
    // mapping.
    return mapper.epicFieldMapper.map(reader);
  }
}
