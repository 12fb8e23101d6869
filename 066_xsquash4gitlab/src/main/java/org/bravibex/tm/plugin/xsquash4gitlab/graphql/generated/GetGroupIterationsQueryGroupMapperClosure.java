/*
 * Adapts the group mapper to an object reader for the group's descendant-groups field. Each read
 * passes the reader to the descendant-groups field mapper and returns its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsQueryGroupMapperClosure
  implements ResponseReader.ObjectReader<GetGroupIterationsQuery.DescendantGroups> {
  final GetGroupIterationsQuery.Group.Mapper mapper;
  
  GetGroupIterationsQueryGroupMapperClosure(final GetGroupIterationsQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }
  
  @Override
  public GetGroupIterationsQuery.DescendantGroups read(ResponseReader reader) {
    return 
      this.mapper.descendantGroupsFieldMapper
      .map(reader);
  }
}
