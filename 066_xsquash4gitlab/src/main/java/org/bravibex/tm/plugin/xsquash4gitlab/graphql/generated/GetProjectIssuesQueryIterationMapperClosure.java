/*
 * Reads the nested iterationCadence object of an Iteration by passing the ResponseReader to the
 * Iteration mapper's iterationCadenceFieldMapper, which returns the built IterationCadence. No
 * state besides the mapper is kept.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryIterationMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesQuery.IterationCadence> {
  final GetProjectIssuesQuery.Iteration.Mapper mapper;

  GetProjectIssuesQueryIterationMapperClosure(final GetProjectIssuesQuery.Iteration.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesQuery.IterationCadence read(ResponseReader reader) {
    return mapper.iterationCadenceFieldMapper.map(reader);
  }
}
