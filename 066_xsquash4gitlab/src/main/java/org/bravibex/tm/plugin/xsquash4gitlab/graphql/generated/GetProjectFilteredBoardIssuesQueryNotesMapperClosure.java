/*
 * Reads one element of a Notes nodes list into a Node4. It hands the item reader an ObjectReader
 * that delegates to the node4FieldMapper held by the Notes Mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNotesMapperClosure implements ResponseReader.ListReader<GetProjectFilteredBoardIssuesQuery.Node4> {
  final GetProjectFilteredBoardIssuesQuery.Notes.Mapper mapper;

  GetProjectFilteredBoardIssuesQueryNotesMapperClosure(final GetProjectFilteredBoardIssuesQuery.Notes.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssuesQuery.Node4 read(final ResponseReader.ListItemReader listItemReader) {
    // The mapper is held in a field, so every list item read through this instance is parsed by
    // the same node4FieldMapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Node4>() {
      @Override
      public GetProjectFilteredBoardIssuesQuery.Node4 read(ResponseReader reader) {
        return mapper.node4FieldMapper.map(reader);
      }
    });
  }
}
