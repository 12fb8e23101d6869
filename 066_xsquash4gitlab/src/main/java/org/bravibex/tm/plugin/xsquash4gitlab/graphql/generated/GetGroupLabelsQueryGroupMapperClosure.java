/*
 * Adapts the group mapper's labels field mapper to Apollo's ObjectReader interface, so the nested
 * labels object is parsed by delegating to the held mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupLabelsQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupLabelsQuery.Labels> {
    final GetGroupLabelsQuery.Group.Mapper mapper;

    GetGroupLabelsQueryGroupMapperClosure(GetGroupLabelsQuery.Group.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupLabelsQuery.Labels read(ResponseReader reader) {
      // Parsing is done entirely by the shared mapper's labelsFieldMapper; this class adds no
      // logic.
      return mapper.labelsFieldMapper.map(reader);
    }
  }
