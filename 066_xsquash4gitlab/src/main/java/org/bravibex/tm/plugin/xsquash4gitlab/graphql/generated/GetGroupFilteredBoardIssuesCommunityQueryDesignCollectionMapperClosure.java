/*
 * Reads the project object nested in a design collection during parsing. It passes the scoped
 * reader to the DesignCollection mapper's projectFieldMapper and returns the Project it produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryDesignCollectionMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Project> {
  final GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection.Mapper mapper;

  GetGroupFilteredBoardIssuesCommunityQueryDesignCollectionMapperClosure(
      final GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.Project read(final ResponseReader responseReader) {
    return mapper.projectFieldMapper.map(responseReader);
  }
}
