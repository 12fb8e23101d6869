/*
 * Adapts the Node mapper's labels field mapper into an ObjectReader, so the response reader can
 * build a Labels value from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure5 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Labels> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure5(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Labels read(ResponseReader reader) {
      return mapper.labelsFieldMapper.map(reader);
    }
  }
