/*
 * Adapts the group fragments mapper to an object reader for the group-iterations fragment. Reading
 * hands the response reader to the mapper's fragment field mapper and returns the fragment it
 * builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment.GetGroupIterations;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsQueryGroupFragmentsMapperClosure
  implements ResponseReader.ObjectReader<GetGroupIterations> {
  final GetGroupIterationsQuery.Group.Fragments.Mapper mapper;
  
  GetGroupIterationsQueryGroupFragmentsMapperClosure(final GetGroupIterationsQuery.Group.Fragments.Mapper mapper) {
    this.mapper = mapper;
  }
  
  @Override
  public GetGroupIterations read(ResponseReader reader) {
    return 
      this.mapper.getGroupIterationsFieldMapper
      .map(reader);
  }
}
