/*
 * Forwards the ObjectReader callback for the project's nested issues object to the Project
 * mapper's issues field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsCommunityQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueIdsCommunityQuery.Issues> {
  final GetProjectIssueIdsCommunityQuery.Project.Mapper mapper;

  GetProjectIssueIdsCommunityQueryProjectMapperClosure(final GetProjectIssueIdsCommunityQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssueIdsCommunityQuery.Issues read(ResponseReader reader) {
    // Each call maps an Issues object from the reader it receives.
    return mapper.issuesFieldMapper.map(reader);
  }
}
