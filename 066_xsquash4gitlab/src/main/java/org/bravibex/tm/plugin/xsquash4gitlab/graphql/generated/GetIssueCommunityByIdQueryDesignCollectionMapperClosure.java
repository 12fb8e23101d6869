/*
 * Reads the project object inside a design collection by passing the nested reader to the project
 * field mapper of the captured DesignCollection mapper and returning its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Project> {
  GetIssueCommunityByIdQueryDesignCollectionMapperClosure(
      GetIssueCommunityByIdQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.DesignCollection.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Project read(ResponseReader reader) {
    return this.mapper.projectFieldMapper.map(reader);
  }
}
