/*
 * Reads the issue object of the query data by passing the nested reader to the issue field mapper
 * of the captured Data mapper and returning what that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryDataMapperClosure implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Issue> {
  GetIssueCommunityByIdQueryDataMapperClosure(GetIssueCommunityByIdQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Data.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Issue read(ResponseReader reader) {
    return this.mapper.issueFieldMapper.map(reader);
  }
}
