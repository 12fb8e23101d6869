/*
 * Lets a response reader build a node's nested notes object by handing the read back to the owning
 * node mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure9 implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Notes> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure9(GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesQuery.Notes read(ResponseReader reader) {
    // Reuses the node mapper's notes mapper rather than parsing the fields here.
    return mapper.notesFieldMapper.map(reader);
  }
}
