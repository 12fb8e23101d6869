/*
 * Adapts a DesignCollection mapper into an Apollo object reader, so reading the nested object
 * produces a Project.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Project> {
  final GetBoardListIssuesQuery.DesignCollection.Mapper mapper;

  GetBoardListIssuesQueryDesignCollectionMapperClosure(GetBoardListIssuesQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Project read(ResponseReader reader) {
    // Parsing is left entirely to the mapper's projectFieldMapper; this class adds nothing to it.
    return mapper.projectFieldMapper.map(reader);
  }
}
