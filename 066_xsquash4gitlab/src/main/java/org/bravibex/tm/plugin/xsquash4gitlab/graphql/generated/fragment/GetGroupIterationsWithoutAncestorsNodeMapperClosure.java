/*
 * Adapts a GetGroupIterationsWithoutAncestors.Node.Mapper into a ResponseReader.ObjectReader, so
 * reading a node's nested IterationCadence object is handed to that mapper's
 * iterationCadenceFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsWithoutAncestorsNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupIterationsWithoutAncestors.IterationCadence> {
  final GetGroupIterationsWithoutAncestors.Node.Mapper mapper;

  /**
   * Holds the node mapper so that each read uses its cadence field mapper.
   */
  GetGroupIterationsWithoutAncestorsNodeMapperClosure(final GetGroupIterationsWithoutAncestors.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
                    public GetGroupIterationsWithoutAncestors.IterationCadence read(ResponseReader reader) {
     return mapper.iterationCadenceFieldMapper.map(reader);
  }
}
