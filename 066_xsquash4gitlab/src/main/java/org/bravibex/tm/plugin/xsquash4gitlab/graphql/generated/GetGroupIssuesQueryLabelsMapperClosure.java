/*
 * Reads one label element of a Labels list. The item is opened as a nested object, and the Node1
 * field mapper on Labels.Mapper turns that object reader into a Node1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryLabelsMapperClosure implements ResponseReader.ListReader<GetGroupIssuesQuery.Node1> {
  GetGroupIssuesQueryLabelsMapperClosure(final GetGroupIssuesQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetGroupIssuesQuery.Labels.Mapper mapper;

  @Override
  public GetGroupIssuesQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupIssuesQuery.Node1>() {
      @Override
      public GetGroupIssuesQuery.Node1 read(ResponseReader reader) {
        return mapper.node1FieldMapper.map(reader);
      }
    });
  }
}
