/*
 * Reads the designCollection object of an issue by passing the nested reader to the
 * designCollection field mapper of the captured Issue mapper and returning its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryIssueMapperClosure implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.DesignCollection> {
  GetIssueCommunityByIdQueryIssueMapperClosure(GetIssueCommunityByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Issue.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.DesignCollection read(ResponseReader reader) {
    return this.mapper.designCollectionFieldMapper.map(reader);
  }
}
