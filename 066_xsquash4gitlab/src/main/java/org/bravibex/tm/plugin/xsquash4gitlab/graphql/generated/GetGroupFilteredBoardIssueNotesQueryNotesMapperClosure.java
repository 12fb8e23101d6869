/*
 * Turns each element of a notes list in a GraphQL response into a Node2 object, using the notes
 * mapper this closure holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssueNotesQuery.Node2> {
  final GetGroupFilteredBoardIssueNotesQuery.Notes.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure(final GetGroupFilteredBoardIssueNotesQuery.Notes.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssueNotesQuery.Node2 read(ResponseReader.ListItemReader listItemReader) {
    // Each item is read as an object, and the per-item reader is given this closure so that it can
    // reach the stored mapper.
    return listItemReader.readObject(new GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure1x1(this));
  }
}
