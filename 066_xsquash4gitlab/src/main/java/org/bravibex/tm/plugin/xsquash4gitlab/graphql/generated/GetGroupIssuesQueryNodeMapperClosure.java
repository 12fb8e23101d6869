/*
 * Adapts the Node mapper's milestone field mapper into an ObjectReader, so the response reader can
 * build a Milestone from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Milestone> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Milestone read(ResponseReader reader) {
      return mapper.milestoneFieldMapper.map(reader);
    }
  }
