/*
 * Reads the nested Project object of a DesignCollection from an Apollo ResponseReader by
 * delegating to the enclosing mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Project> {
  final GetGroupIssuesQuery.DesignCollection.Mapper mapper;

  GetGroupIssuesQueryDesignCollectionMapperClosure( GetGroupIssuesQuery.DesignCollection.Mapper mapper )
  {
    this.mapper = mapper;
  }


  public GetGroupIssuesQuery.Project read(ResponseReader reader)
  {
    // The supplied DesignCollection mapper's project field mapper does all the parsing and builds
    // the returned Project.
    return mapper.projectFieldMapper.map(reader);
  }
}
