/*
 * Adapts the Node mapper's assignees field mapper into an ObjectReader, so the response reader can
 * build an Assignees value from the nested object it is reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNodeMapperClosure6 implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Assignees> {
    final GetGroupIssuesQuery.Node.Mapper mapper;

    GetGroupIssuesQueryNodeMapperClosure6(GetGroupIssuesQuery.Node.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Assignees read(ResponseReader reader) {
      return mapper.assigneesFieldMapper.map(reader);
    }
  }
