/*
 * Adapts Node.Mapper to Apollo's ObjectReader for the epic field: read delegates to the mapper's
 * epicFieldMapper, which builds an Epic from the nested object's reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure7 implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Epic> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure7(final GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Epic read(ResponseReader reader) {
    return mapper.epicFieldMapper.map(reader);
  }
}
