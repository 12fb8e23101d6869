/*
 * Adapts Node.Mapper to Apollo's ObjectReader for the author field: read delegates to the mapper's
 * authorFieldMapper, which builds an Author from the nested object's reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure3 implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Author> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure3(final GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Author read(ResponseReader reader) {
    return mapper.authorFieldMapper.map(reader);
  }
}
