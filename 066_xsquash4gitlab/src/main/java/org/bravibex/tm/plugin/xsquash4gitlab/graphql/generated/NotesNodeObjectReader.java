/*
 * Reads one Node4 object from a response by handing the reader to the node4FieldMapper on the
 * mapper held by the notes mapper closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class NotesNodeObjectReader implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Node4> {
  final GetProjectFilteredBoardIssuesQueryNotesMapperClosure listReader;

  NotesNodeObjectReader(final GetProjectFilteredBoardIssuesQueryNotesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectFilteredBoardIssuesQuery.Node4 read(ResponseReader reader) {
    // Every Node4 read through this reader goes through that one shared mapper, reached through
    // listReader.
    return listReader.mapper.node4FieldMapper.map(reader);
  }
}
