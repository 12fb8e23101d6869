/*
 * Turns each element of the notes nodes list into a Node3. Each list item is read as an object,
 * and parsing is delegated to the Notes mapper's node3FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNotesMapperClosure
    implements ResponseReader.ListReader<GetBoardListIssuesCommunityQuery.Node3> {
  final GetBoardListIssuesCommunityQuery.Notes.Mapper mapper;

  GetBoardListIssuesCommunityQueryNotesMapperClosure(final GetBoardListIssuesCommunityQuery.Notes.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Node3 read(ResponseReader.ListItemReader listItemReader) {
    // The inner ObjectReader captures the mapper, so node3FieldMapper is looked up each time an
    // element is read, once per list item.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Node3>() {
      @Override
      public GetBoardListIssuesCommunityQuery.Node3 read(ResponseReader reader) {
        return mapper.node3FieldMapper.map(reader);
      }
    });
  }
}
