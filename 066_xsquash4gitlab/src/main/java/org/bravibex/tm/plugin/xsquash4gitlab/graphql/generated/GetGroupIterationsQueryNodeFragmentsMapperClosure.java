/*
 * Adapts the node fragments mapper to an object reader for the group-iterations-without-ancestors
 * fragment. Reading a node's fragment data returns whatever that mapper's field mapper builds from
 * the given reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment.GetGroupIterationsWithoutAncestors;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsQueryNodeFragmentsMapperClosure
  implements ResponseReader.ObjectReader<GetGroupIterationsWithoutAncestors> {
  final GetGroupIterationsQuery.Node.Fragments.Mapper mapper;
  
  GetGroupIterationsQueryNodeFragmentsMapperClosure(final GetGroupIterationsQuery.Node.Fragments.Mapper mapper) {
    this.mapper = mapper;
  }
  
  @Override
  public GetGroupIterationsWithoutAncestors read(ResponseReader reader) {
    return 
      this.mapper.getGroupIterationsWithoutAncestorsFieldMapper
      .map(reader);
  }
}
