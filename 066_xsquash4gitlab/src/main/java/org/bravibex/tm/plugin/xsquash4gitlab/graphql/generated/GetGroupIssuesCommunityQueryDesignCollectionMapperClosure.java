/*
 * Reads the project object nested in a design collection. It hands the ResponseReader to the
 * projectFieldMapper of the DesignCollection.Mapper given at construction and returns the Project
 * it produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Project> {
  final GetGroupIssuesCommunityQuery.DesignCollection.Mapper mapper;

  GetGroupIssuesCommunityQueryDesignCollectionMapperClosure(final GetGroupIssuesCommunityQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Project read(ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
