/*
 * Adapts the data mapper to the reader's object-reader callback, so the query data's project field
 * is parsed by that mapper's project field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/** Reads the data's project field. */
class GetProjectMilestonesQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectMilestonesQuery.Project> {
  final GetProjectMilestonesQuery.Data.Mapper mapper;

  GetProjectMilestonesQueryDataMapperClosure(final GetProjectMilestonesQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMilestonesQuery.Project read(ResponseReader reader) {
    // The reader supplies the nested project object, and all parsing is left to
    // projectFieldMapper.
    return mapper.projectFieldMapper.map(reader);
  }
}
