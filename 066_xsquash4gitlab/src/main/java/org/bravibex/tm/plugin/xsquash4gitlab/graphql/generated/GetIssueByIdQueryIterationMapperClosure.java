/*
 * Parses the cadence object nested in an iteration. It passes the reader to the Iteration mapper's
 * iterationCadenceFieldMapper and returns the IterationCadence that mapper builds, unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIterationMapperClosure implements ResponseReader.ObjectReader<GetIssueByIdQuery.IterationCadence> {
  final GetIssueByIdQuery.Iteration.Mapper mapper;

  GetIssueByIdQueryIterationMapperClosure(final GetIssueByIdQuery.Iteration.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.IterationCadence read(ResponseReader reader) {
      return mapper.iterationCadenceFieldMapper.map(reader);
    }
}
