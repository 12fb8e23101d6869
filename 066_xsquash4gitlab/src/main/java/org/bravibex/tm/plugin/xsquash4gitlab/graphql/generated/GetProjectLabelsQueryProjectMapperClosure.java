/*
 * Reads the labels object nested in a project response by handing the reader to the labels field
 * mapper kept on the enclosing Project mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectLabelsQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectLabelsQuery.Labels> {

  final GetProjectLabelsQuery.Project.Mapper mapper;

  GetProjectLabelsQueryProjectMapperClosure(final GetProjectLabelsQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectLabelsQuery.Labels read(ResponseReader reader) {
    // All field parsing is left to labelsFieldMapper.
    return mapper.labelsFieldMapper.map( reader);
  }
}
