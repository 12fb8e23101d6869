/*
 * Reads the author object of an issue by passing the nested reader to the author field mapper of
 * the captured Issue mapper and returning its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryIssueMapperClosure3 implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Author> {
  GetIssueCommunityByIdQueryIssueMapperClosure3(GetIssueCommunityByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Issue.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Author read(ResponseReader reader) {
    return this.mapper.authorFieldMapper.map(reader);
  }
}
