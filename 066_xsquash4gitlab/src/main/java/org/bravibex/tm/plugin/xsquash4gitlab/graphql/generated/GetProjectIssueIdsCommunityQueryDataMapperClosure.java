/*
 * Lets the response reader read the nested project object by forwarding its ObjectReader callback
 * to the Data mapper's project field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueIdsCommunityQuery.Project> {
  final GetProjectIssueIdsCommunityQuery.Data.Mapper mapper;

  GetProjectIssueIdsCommunityQueryDataMapperClosure(final GetProjectIssueIdsCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssueIdsCommunityQuery.Project read(ResponseReader reader) {
    // Holds no state but the mapper, so each call maps from the reader it is given.
    return mapper.projectFieldMapper.map(reader);
  }
}
