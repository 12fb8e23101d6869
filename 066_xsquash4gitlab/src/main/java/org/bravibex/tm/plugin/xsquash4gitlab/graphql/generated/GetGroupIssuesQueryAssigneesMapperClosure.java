/*
 * Reads one element of the assignees node list by passing the item's object reader to the Node2
 * field mapper held on the Assignees.Mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetGroupIssuesQuery.Node2> {
  GetGroupIssuesQueryAssigneesMapperClosure(final GetGroupIssuesQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetGroupIssuesQuery.Assignees.Mapper mapper;

  @Override
  public GetGroupIssuesQuery.Node2 read(ResponseReader.ListItemReader listItemReader) {
    // The item is opened as a nested object, so the mapper only sees a reader scoped to that one
    // object.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupIssuesQuery.Node2>() {
      @Override
      public GetGroupIssuesQuery.Node2 read(ResponseReader reader) {
        return mapper.node2FieldMapper.map(reader);
      }
    });
  }
}
