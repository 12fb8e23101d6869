/*
 * Adapts the Node mapper's author field mapper into an ObjectReader, so the response reader can
 * build an Author from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure3 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Author> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure3(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Author read(ResponseReader reader) {
      return mapper.authorFieldMapper.map(reader);
    }
  }
