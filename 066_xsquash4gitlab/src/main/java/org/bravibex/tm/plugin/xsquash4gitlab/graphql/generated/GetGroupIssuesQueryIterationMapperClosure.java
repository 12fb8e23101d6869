/*
 * Reads the nested cadence object of an Iteration by passing the scoped reader to the cadence
 * field mapper of the Iteration.Mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryIterationMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesQuery.IterationCadence> {
  GetGroupIssuesQueryIterationMapperClosure(final GetGroupIssuesQuery.Iteration.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetGroupIssuesQuery.Iteration.Mapper mapper;

  @Override
  public GetGroupIssuesQuery.IterationCadence read(ResponseReader reader) {
    return mapper.iterationCadenceFieldMapper.map(reader);
  }
}
