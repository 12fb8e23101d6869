/*
 * Adapts the group mapper's milestones field mapper into an object reader, letting a response
 * reader build the nested Milestones object from the group's response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMilestonesQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupMilestonesQuery.Milestones> {
    final GetGroupMilestonesQuery.Group.Mapper mapper;

    GetGroupMilestonesQueryGroupMapperClosure(final GetGroupMilestonesQuery.Group.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupMilestonesQuery.Milestones read(final ResponseReader reader) {
      // Looks up milestonesFieldMapper on the held mapper at each call.
      return mapper.milestonesFieldMapper.map(reader);
    }
  }
