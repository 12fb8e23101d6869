/*
 * Lets the nested issues object be read as an ObjectReader callback by passing the reader straight
 * on to Project.Mapper's issuesFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Issues> {
  final GetProjectIssuesCommunityQuery.Project.Mapper mapper;

  GetProjectIssuesCommunityQueryProjectMapperClosure(final GetProjectIssuesCommunityQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Issues read(ResponseReader reader) {
    // The mapper's field is looked up on each call, not when the closure is built.
    return mapper.issuesFieldMapper.map(reader);
  }
}
