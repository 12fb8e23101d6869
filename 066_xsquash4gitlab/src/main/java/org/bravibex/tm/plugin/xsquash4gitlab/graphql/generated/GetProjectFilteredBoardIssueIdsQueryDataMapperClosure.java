/*
 * Exposes the Data mapper as an ObjectReader so the nested project object is parsed by the
 * mapper's project field mapper; read returns whatever that mapper builds from the given reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsQueryDataMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsQuery.Project> {
  final GetProjectFilteredBoardIssueIdsQuery.Data.Mapper mapper;

  GetProjectFilteredBoardIssueIdsQueryDataMapperClosure(final GetProjectFilteredBoardIssueIdsQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Project read(ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
