package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one note object by reaching through the list reader to the Notes mapper's node3 field
 * mapper.
 */
class GetProjectIssuesQueryNotesMapperNodeReader implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Node3> {
  /**
   * Holds the list's closure and uses the Notes mapper's node3 field mapper on every call, so all
   * notes in one list share that mapper instance.
   */
  final GetProjectIssuesQueryNotesMapperClosure listReader;

  GetProjectIssuesQueryNotesMapperNodeReader(GetProjectIssuesQueryNotesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectIssuesQuery.Node3 read(ResponseReader reader) {
    return listReader.mapper.node3FieldMapper.map(reader);
  }
}
