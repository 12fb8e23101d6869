/*
 * Lets Apollo's object-reader interface use a DesignCollection mapper, so reading the nested
 * project object goes to that mapper's project1FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Project1> {
  GetProjectIssuesQueryDesignCollectionMapperClosure(GetProjectIssuesQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectIssuesQuery.DesignCollection.Mapper mapper;

  @Override
  public GetProjectIssuesQuery.Project1 read(ResponseReader reader) {
    // Every read goes through the same stored mapper's project1FieldMapper.
    return mapper.project1FieldMapper.map(reader);
  }
}
