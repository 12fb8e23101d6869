/*
 * Reads the top-level project object by passing the reader straight to the projectFieldMapper of
 * the given Data mapper. It returns the Project that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryDataMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Project> {
  GetProjectFilteredBoardIssuesQueryDataMapperClosure(final GetProjectFilteredBoardIssuesQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssuesQuery.Data.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssuesQuery.Project read(final ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
