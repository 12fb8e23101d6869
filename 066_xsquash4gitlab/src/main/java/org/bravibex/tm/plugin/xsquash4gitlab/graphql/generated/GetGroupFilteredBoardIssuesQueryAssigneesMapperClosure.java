/*
 * Reads one element of the assignees node list. The list reader supplies a per-item reader, and
 * the object found there is turned into a Node3 by the node3 field mapper held in the captured
 * Assignees mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryAssigneesMapperClosure
    implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesQuery.Node3> {
  final GetGroupFilteredBoardIssuesQuery.Assignees.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryAssigneesMapperClosure(
      final GetGroupFilteredBoardIssuesQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Node3 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Node3>() {
      @Override
      public GetGroupFilteredBoardIssuesQuery.Node3 read(ResponseReader reader) {
        // All field parsing is delegated to the shared mapper; this class only adapts it to the
        // list reader.
        return mapper.node3FieldMapper.map(reader);
      }
    });
  }
}
