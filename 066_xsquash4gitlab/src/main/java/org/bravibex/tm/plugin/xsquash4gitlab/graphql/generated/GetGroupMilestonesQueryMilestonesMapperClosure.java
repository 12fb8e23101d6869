/*
 * Adapts the milestones mapper's pageInfo field mapper into an object reader, so a response reader
 * can build the PageInfo nested inside a milestones response object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMilestonesQueryMilestonesMapperClosure implements ResponseReader.ObjectReader<GetGroupMilestonesQuery.PageInfo> {
    final GetGroupMilestonesQuery.Milestones.Mapper mapper;

    GetGroupMilestonesQueryMilestonesMapperClosure(final GetGroupMilestonesQuery.Milestones.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupMilestonesQuery.PageInfo read(final ResponseReader reader) {
      // Reads pageInfoFieldMapper from the held mapper on each call.
      return mapper.pageInfoFieldMapper.map(reader);
    }
  }
