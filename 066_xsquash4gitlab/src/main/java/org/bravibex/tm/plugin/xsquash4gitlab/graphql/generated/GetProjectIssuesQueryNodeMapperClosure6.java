/*
 * Adapts Node.Mapper to Apollo's ObjectReader for the assignees field: read delegates to the
 * mapper's assigneesFieldMapper, which builds an Assignees value from the nested object's reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure6 implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Assignees> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure6(final GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Assignees read(ResponseReader reader) {
    return mapper.assigneesFieldMapper.map(reader);
  }
}
