/*
 * Builds one Node3 from a notes list item: read follows the back-reference to the list reader's
 * Notes.Mapper and delegates to its node3FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class NotesNode3Reader implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Node3> {
  final GetProjectIssuesQueryNotesMapperClosure listReader;

  NotesNode3Reader(final GetProjectIssuesQueryNotesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override public GetProjectIssuesQuery.Node3 read(ResponseReader reader) {
    return listReader.mapper.node3FieldMapper.map(reader);
  }
}
