/*
 * Adapts the DesignCollection mapper to the reader's object callback: when the reader reaches the
 * nested project object, read hands the same reader to the mapper's projectFieldMapper and returns
 * the Project it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetIssueByIdQuery.Project> {
  final GetIssueByIdQuery.DesignCollection.Mapper
      mapper;

  GetIssueByIdQueryDesignCollectionMapperClosure(GetIssueByIdQuery.DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Project read(ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
