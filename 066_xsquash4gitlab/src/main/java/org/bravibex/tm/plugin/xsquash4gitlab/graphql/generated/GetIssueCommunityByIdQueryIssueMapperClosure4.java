/*
 * Reads the updatedBy object of an issue. It hands the nested reader to the updatedBy field mapper
 * of the captured Issue mapper and returns what that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryIssueMapperClosure4 implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.UpdatedBy> {
  GetIssueCommunityByIdQueryIssueMapperClosure4(GetIssueCommunityByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Issue.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.UpdatedBy read(ResponseReader reader) {
    return this.mapper.updatedByFieldMapper.map(reader);
  }
}
