/*
 * Reads one element of the assignees list. The list item reader opens the element as an object,
 * and the inner reader delegates to the Assignees mapper's node2FieldMapper, so element parsing
 * stays defined in one place.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetProjectIssuesQuery.Node2> {
  final GetProjectIssuesQuery.Assignees.Mapper mapper;

  GetProjectIssuesQueryAssigneesMapperClosure(final GetProjectIssuesQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesQuery.Node2 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIssuesQuery.Node2>() {
      @Override
      public GetProjectIssuesQuery.Node2 read(ResponseReader reader) {
        // Runs once per list element.
        return mapper.node2FieldMapper.map(reader);
      }
    });
  }
}
