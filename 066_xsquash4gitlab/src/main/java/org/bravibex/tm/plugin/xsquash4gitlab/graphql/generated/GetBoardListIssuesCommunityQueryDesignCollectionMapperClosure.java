/*
 * Reads the project object nested in a DesignCollection by delegating to projectFieldMapper on the
 * DesignCollection mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Project> {
  final GetBoardListIssuesCommunityQuery.DesignCollection.Mapper mapper;

  GetBoardListIssuesCommunityQueryDesignCollectionMapperClosure(final GetBoardListIssuesCommunityQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Project read(ResponseReader reader) {
    // The mapper instance is shared, so this closure reads with whatever field mapper the
    // DesignCollection mapper holds.
    GetBoardListIssuesCommunityQuery.Project project = mapper.projectFieldMapper.map(reader);
    return project;
  }
}
