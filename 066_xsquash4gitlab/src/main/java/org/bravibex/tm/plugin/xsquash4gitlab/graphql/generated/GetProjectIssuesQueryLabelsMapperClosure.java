/*
 * Reads one element of a Labels connection's nodes list. readObject opens the element, and the
 * inner reader delegates to the Labels mapper's node1FieldMapper to build the Node1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryLabelsMapperClosure implements ResponseReader.ListReader<GetProjectIssuesQuery.Node1> {
  final GetProjectIssuesQuery.Labels.Mapper mapper;

  GetProjectIssuesQueryLabelsMapperClosure(final GetProjectIssuesQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIssuesQuery.Node1>() {
      @Override
      public GetProjectIssuesQuery.Node1 read(ResponseReader reader) {
        // Invoked once per list element.
        return mapper.node1FieldMapper.map(reader);
      }
    });
  }
}
