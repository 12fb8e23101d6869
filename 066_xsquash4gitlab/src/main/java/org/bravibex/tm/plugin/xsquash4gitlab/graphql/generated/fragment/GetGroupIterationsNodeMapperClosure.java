/*
 * Lets the node mapper read the nested iteration cadence object by passing the ResponseReader to
 * the mapper's cadence field mapper and returning the cadence it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupIterations.IterationCadence> {
  final GetGroupIterations.Node.Mapper mapper;

  GetGroupIterationsNodeMapperClosure(final GetGroupIterations.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIterations.IterationCadence read(ResponseReader reader) {
    return mapper.iterationCadenceFieldMapper.map(reader);
  }
}
