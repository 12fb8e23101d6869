/*
 * Adapts the Node mapper's notes field mapper into an ObjectReader, so the response reader can
 * build a Notes value from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure8 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Notes> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure8(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Notes read(ResponseReader reader) {
      return mapper.notesFieldMapper.map(reader);
    }
  }
