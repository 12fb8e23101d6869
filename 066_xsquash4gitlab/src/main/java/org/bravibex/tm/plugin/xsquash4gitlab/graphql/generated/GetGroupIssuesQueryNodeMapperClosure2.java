/*
 * Adapts the Node mapper's iteration field mapper into an ObjectReader, so the response reader can
 * build an Iteration from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure2 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Iteration> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure2(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Iteration read(ResponseReader reader) {
      return mapper.iterationFieldMapper.map(reader);
    }
  }
