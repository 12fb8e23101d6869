/*
 * Reads the cadence object nested in an iteration by passing the object reader to the
 * iterationCadence field mapper of the captured Iteration mapper. It returns the IterationCadence
 * that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryIterationMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.IterationCadence> {
  final GetGroupFilteredBoardIssuesQuery.Iteration.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryIterationMapperClosure(
      final GetGroupFilteredBoardIssuesQuery.Iteration.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.IterationCadence read(ResponseReader reader) {
    return mapper.iterationCadenceFieldMapper.map(reader);
  }
}
