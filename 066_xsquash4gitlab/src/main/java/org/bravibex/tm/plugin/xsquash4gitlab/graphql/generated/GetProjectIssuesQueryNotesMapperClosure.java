/*
 * Reads each item of the notes list: read asks the list item reader for an object and passes it a
 * NotesNode3Reader that points back here, so mapper.node3FieldMapper builds the Node3.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryNotesMapperClosure implements ResponseReader.ListReader<GetProjectIssuesQuery.Node3> {
  final GetProjectIssuesQuery.Notes.Mapper mapper;

  GetProjectIssuesQueryNotesMapperClosure(final GetProjectIssuesQuery.Notes.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Node3 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new NotesNode3Reader(this));
  }
}
