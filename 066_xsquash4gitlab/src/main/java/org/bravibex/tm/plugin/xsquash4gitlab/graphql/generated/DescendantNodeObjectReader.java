/*
 * Reads each GetGroupIterationsQuery node in a descendant-groups response by handing it to a node
 * field mapper reached through the enclosing mapper closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class DescendantNodeObjectReader implements ResponseReader.ObjectReader<GetGroupIterationsQuery.Node> {
  final GetGroupIterationsQueryDescendantGroupsMapperClosure outer;

  DescendantNodeObjectReader(GetGroupIterationsQueryDescendantGroupsMapperClosure outer) {
    this.outer = outer;
  }

  @Override
  public GetGroupIterationsQuery.Node read(ResponseReader reader) {
    // Two outer hops reach the object that owns nodeFieldMapper, so outer must not be null.
    return outer.outer.nodeFieldMapper.map(reader);
  }
}
