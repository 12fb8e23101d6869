/*
 * Wraps a Node1 Mapper as an ObjectReader so a ResponseReader can build a Notes object by handing
 * the nested reader to that Mapper's notes field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNode1MapperClosure9 implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Notes> {
  final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetProjectFilteredBoardIssuesQueryNode1MapperClosure9(GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssuesQuery.Notes read(ResponseReader responseReader) {
    // The Mapper's notesFieldMapper field is read on each call, not captured at construction.
    return mapper.notesFieldMapper.map(responseReader);
  }
}
