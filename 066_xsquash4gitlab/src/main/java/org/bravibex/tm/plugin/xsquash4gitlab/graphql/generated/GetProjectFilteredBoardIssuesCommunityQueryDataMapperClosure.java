/*
 * Parses the project object at the root of the query's data by giving the reader to the
 * projectFieldMapper of the held Data.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Project;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<Project> {

  final Data.Mapper mapper;

  GetProjectFilteredBoardIssuesCommunityQueryDataMapperClosure(final Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Project read(ResponseReader reader) {
    // The Project returned is exactly what the field mapper built; no null or other checks are
    // made here.
    return mapper.projectFieldMapper.map(reader);
  }
}
