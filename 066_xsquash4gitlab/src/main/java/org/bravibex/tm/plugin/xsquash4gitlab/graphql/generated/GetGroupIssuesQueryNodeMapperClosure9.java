/*
 * Lets the node mapper's notes field mapper act as an ObjectReader: reading a nested notes object
 * hands the same reader straight to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure9 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Notes> {
  final GetGroupIssuesQuery.Node.Mapper mapper;

  GetGroupIssuesQueryNodeMapperClosure9(GetGroupIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetGroupIssuesQuery.Notes read(ResponseReader reader) {
    return mapper.notesFieldMapper.map(reader);
  }
}
