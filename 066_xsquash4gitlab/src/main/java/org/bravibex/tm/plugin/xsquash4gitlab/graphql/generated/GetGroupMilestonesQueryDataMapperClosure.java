/*
 * Adapts the data mapper's group field mapper into an object reader, so a response reader can
 * build the Group object from the nested response object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMilestonesQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupMilestonesQuery.Group> {
    final GetGroupMilestonesQuery.Data.Mapper mapper;

    GetGroupMilestonesQueryDataMapperClosure(final GetGroupMilestonesQuery.Data.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupMilestonesQuery.Group read(final ResponseReader reader) {
      // Looks up groupFieldMapper on the held mapper at each call rather than copying it at
      // construction.
      return mapper.groupFieldMapper.map(reader);
    }
  }
