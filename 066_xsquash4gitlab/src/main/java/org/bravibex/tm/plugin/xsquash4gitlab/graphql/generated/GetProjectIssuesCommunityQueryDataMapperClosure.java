/*
 * Reads the project object of Data by forwarding the reader to projectFieldMapper on the Data
 * mapper given at construction, and adds no parsing of its own.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Project> {
  final GetProjectIssuesCommunityQuery.Data.Mapper mapper;

  GetProjectIssuesCommunityQueryDataMapperClosure(final GetProjectIssuesCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Project read(final ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
