/*
 * Reads the nested project object of a DesignCollection from a response, so the DesignCollection's
 * mapper can take that field as a single callback.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Project> {
  final GetGroupFilteredBoardIssuesQuery.DesignCollection.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryDesignCollectionMapperClosure(GetGroupFilteredBoardIssuesQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetGroupFilteredBoardIssuesQuery.Project read(ResponseReader reader) {
    // All the parsing is passed to the mapper's project field mapper, so this reader adds no logic
    // of its own.
    return mapper.projectFieldMapper.map(reader);
  }
}
