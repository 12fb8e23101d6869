/*
 * Adapts Node.Mapper to Apollo's ObjectReader for the notes field: read delegates to the mapper's
 * notesFieldMapper, which builds a Notes value from the nested object's reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure8 implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Notes> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure8(final GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Notes read(ResponseReader reader) {
    return mapper.notesFieldMapper.map(reader);
  }
}
