/*
 * Reads the nested iterationCadence object of an Iteration by delegating the reader to the
 * iterationCadenceFieldMapper of the given Iteration mapper. It returns the IterationCadence that
 * mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryIterationMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.IterationCadence> {
  GetProjectFilteredBoardIssuesQueryIterationMapperClosure(final GetProjectFilteredBoardIssuesQuery.Iteration.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssuesQuery.Iteration.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssuesQuery.IterationCadence read(final ResponseReader reader) {
    return mapper.iterationCadenceFieldMapper.map(reader);
  }
}
