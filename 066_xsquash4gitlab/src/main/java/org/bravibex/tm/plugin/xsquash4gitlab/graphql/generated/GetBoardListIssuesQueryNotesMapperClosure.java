/*
 * Reads one element of the notes nodes list into a Node3 by delegating to the Notes mapper's
 * node3FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryNotesMapperClosure implements ResponseReader.ListReader<GetBoardListIssuesQuery.Node3> {
  final GetBoardListIssuesQuery.Notes.Mapper mapper;

  GetBoardListIssuesQueryNotesMapperClosure(final GetBoardListIssuesQuery.Notes.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Node3 read(ResponseReader.ListItemReader listItemReader) {
    // Each list element is an object, so readObject is needed to obtain a reader for that element,
    // which the anonymous reader then hands on to node3FieldMapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetBoardListIssuesQuery.Node3>() {
      @Override
      public GetBoardListIssuesQuery.Node3 read(ResponseReader reader) {
        return mapper.node3FieldMapper.map(reader);
      }
    });
  }
}
