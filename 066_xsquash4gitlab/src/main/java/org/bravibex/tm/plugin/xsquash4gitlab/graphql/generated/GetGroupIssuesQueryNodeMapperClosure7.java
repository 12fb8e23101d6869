/*
 * Adapts the Node mapper's epic field mapper into an ObjectReader, so the response reader can
 * build an Epic from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure7 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Epic> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure7(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Epic read(ResponseReader reader) {
      return mapper.epicFieldMapper.map(reader);
    }
  }
