/*
 * Adapts the Node mapper's updatedBy field mapper into an ObjectReader, so the response reader can
 * build an UpdatedBy from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure4 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.UpdatedBy> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure4(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.UpdatedBy read(ResponseReader reader) {
      return mapper.updatedByFieldMapper.map(reader);
    }
  }
