/*
 * Reads the project of a DesignCollection as a Project1 by passing the reader straight to
 * project1FieldMapper on the DesignCollection mapper supplied at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Project1> {
  final GetProjectIssuesCommunityQuery.DesignCollection.Mapper mapper;

  GetProjectIssuesCommunityQueryDesignCollectionMapperClosure(
      final GetProjectIssuesCommunityQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Project1 read(final ResponseReader reader) {
    return mapper.project1FieldMapper.map(reader);
  }
}
