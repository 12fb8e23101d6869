/*
 * Adapts Node.Mapper to Apollo's ObjectReader for the milestone field: read delegates to the
 * mapper's milestoneFieldMapper, which builds a Milestone from the nested object's reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Milestone> {
  final GetProjectIssuesQuery.Node.Mapper mapper;

  GetProjectIssuesQueryNodeMapperClosure(final GetProjectIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Milestone read(ResponseReader reader) {
    return mapper.milestoneFieldMapper.map(reader);
  }
}
