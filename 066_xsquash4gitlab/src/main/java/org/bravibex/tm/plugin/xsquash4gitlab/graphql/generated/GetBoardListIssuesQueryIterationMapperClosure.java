/*
 * Reads the iteration cadence object nested in an iteration. It delegates to the
 * iterationCadenceFieldMapper of the Iteration mapper held in the mapper field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryIterationMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.IterationCadence> {
  GetBoardListIssuesQueryIterationMapperClosure(final GetBoardListIssuesQuery.Iteration.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.IterationCadence read(final ResponseReader reader) {
    return mapper.iterationCadenceFieldMapper.map(reader);
  }

  final GetBoardListIssuesQuery.Iteration.Mapper mapper;
}
