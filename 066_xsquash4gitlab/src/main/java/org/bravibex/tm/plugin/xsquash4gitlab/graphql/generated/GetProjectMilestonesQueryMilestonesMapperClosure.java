/*
 * Adapts the milestones mapper to the object-reader callback, so the nested pageInfo object is
 * parsed by that mapper's page info field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/** milestones's pageInfo field mapper */
class GetProjectMilestonesQueryMilestonesMapperClosure implements ResponseReader.ObjectReader<GetProjectMilestonesQuery.PageInfo> {
  final GetProjectMilestonesQuery.Milestones.Mapper mapper;

  GetProjectMilestonesQueryMilestonesMapperClosure(final GetProjectMilestonesQuery.Milestones.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMilestonesQuery.PageInfo read(ResponseReader reader) {
    // Delegation keeps all page info parsing in the one shared mapper.
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
