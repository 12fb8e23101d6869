/*
 * Reads one element of the assignees node list. readObject opens the item, and the wrapped
 * ObjectReader hands the field parsing to the Assignees mapper's node1FieldMapper, whose Node1 is
 * returned.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetIssueByIdQuery.Node1> {
  /**
   * Its node1FieldMapper builds every Node1 in the list.
   */
  final GetIssueByIdQuery.Assignees.Mapper mapper;

  GetIssueByIdQueryAssigneesMapperClosure(final GetIssueByIdQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetIssueByIdQuery.Node1>() {
      @Override
      public GetIssueByIdQuery.Node1 read(ResponseReader reader) {
        return mapper.node1FieldMapper.map(reader);
      }
    });
    }
}
