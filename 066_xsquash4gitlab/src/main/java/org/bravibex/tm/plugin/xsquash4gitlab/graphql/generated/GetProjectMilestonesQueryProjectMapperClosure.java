/*
 * Adapts the project mapper to the object-reader callback, so the nested milestones object is
 * parsed by that mapper's milestones field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/** project's milestones field mapper */
class GetProjectMilestonesQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectMilestonesQuery.Milestones> {
  final GetProjectMilestonesQuery.Project.Mapper mapper;

  GetProjectMilestonesQueryProjectMapperClosure(final GetProjectMilestonesQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMilestonesQuery.Milestones read(ResponseReader reader) {
    // Returns whatever the field mapper produces, with no extra checks here.
    return mapper.milestonesFieldMapper.map(reader);
  }
}
