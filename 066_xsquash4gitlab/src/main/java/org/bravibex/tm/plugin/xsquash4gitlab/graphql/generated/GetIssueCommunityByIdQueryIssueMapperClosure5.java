/*
 * Reads the labels object of an issue by passing the nested reader to the labels field mapper of
 * the captured Issue mapper and returning its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryIssueMapperClosure5 implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Labels> {
  GetIssueCommunityByIdQueryIssueMapperClosure5(GetIssueCommunityByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Issue.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Labels read(ResponseReader reader) {
    return this.mapper.labelsFieldMapper.map(reader);
  }
}
