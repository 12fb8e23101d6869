/*
 * Lets the response reader parse the nested project object of Data. read forwards the reader to
 * the Data mapper's project field mapper and returns the Project that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountQuery.Project> {
  GetProjectFilteredBoardIssueCountQueryDataMapperClosure(final GetProjectFilteredBoardIssueCountQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssueCountQuery.Data.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssueCountQuery.Project read(ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
