/*
 * Reads one element of the descendant groups' node list. The list item reader is asked for a
 * nested object, and the mapper's node field mapper builds that object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsQueryDescendantGroupsMapperClosure
  implements ResponseReader.ListReader<GetGroupIterationsQuery.Node> {
  final GetGroupIterationsQuery.DescendantGroups.Mapper mapper;
  
  GetGroupIterationsQueryDescendantGroupsMapperClosure(final GetGroupIterationsQuery.DescendantGroups.Mapper mapper) {
    this.mapper = mapper;
  }
  
  @Override
  public GetGroupIterationsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // The anonymous reader uses the mapper held by the enclosing instance, so every element of the
    // list is built by the same node field mapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupIterationsQuery.Node>()
        {
          @Override
          public GetGroupIterationsQuery.Node read(ResponseReader reader) {
            return 
              mapper.nodeFieldMapper.map(reader);
          }
        });
  }
}
