/*
 * Adapts a Data.Mapper into an object reader, so reading the project object hands off to the
 * mapper's project field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectEpicsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectEpicsQuery.Project> {

    /**
     * Supplies the project field mapper used on each read.
     */
    final GetProjectEpicsQuery.Data.Mapper mapper;

    GetProjectEpicsQueryDataMapperClosure(GetProjectEpicsQuery.Data.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetProjectEpicsQuery.Project read(ResponseReader reader) {
      return mapper.projectFieldMapper.map(reader);
    }
  }
