/*
 * Adapts a GetGroupIterationsWithoutAncestors.Mapper into a ResponseReader.ObjectReader, so
 * reading a nested Iterations object is handed to that mapper's iterationsFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsWithoutAncestorsMapperClosure implements ResponseReader.ObjectReader<GetGroupIterationsWithoutAncestors.Iterations> {
  final GetGroupIterationsWithoutAncestors.Mapper mapper;

  GetGroupIterationsWithoutAncestorsMapperClosure(final GetGroupIterationsWithoutAncestors.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
                    public GetGroupIterationsWithoutAncestors.Iterations read(ResponseReader reader) {
     // Reuses the mapper's own field mapper, so Iterations is parsed one way only.
     return mapper.iterationsFieldMapper.map(reader);
  }
}
