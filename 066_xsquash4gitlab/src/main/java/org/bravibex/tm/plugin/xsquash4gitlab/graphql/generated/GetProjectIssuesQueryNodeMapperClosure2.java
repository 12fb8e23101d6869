/*
 * Adapts Node.Mapper to Apollo's ObjectReader for the iteration field: read delegates to the
 * mapper's iterationFieldMapper, which builds an Iteration from the nested object's reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure2 implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Iteration> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure2(final GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Iteration read(ResponseReader reader) {
    return mapper.iterationFieldMapper.map(reader);
  }
}
