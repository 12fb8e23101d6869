/*
 * Adapts Node.Mapper to Apollo's ObjectReader for the labels field: read delegates to the mapper's
 * labelsFieldMapper, which builds a Labels value from the nested object's reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure5 implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Labels> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure5(final GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Labels read(ResponseReader reader) {
    return mapper.labelsFieldMapper.map(reader);
  }
}
