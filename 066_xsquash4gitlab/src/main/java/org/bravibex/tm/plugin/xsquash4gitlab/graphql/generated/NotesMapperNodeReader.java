/*
 * Reads one note node from a response by passing the reader to the node mapper held by the
 * enclosing closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class NotesMapperNodeReader implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node3> {
  final GetGroupIssuesCommunityQueryNotesMapperClosure listReader;

  NotesMapperNodeReader(GetGroupIssuesCommunityQueryNotesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node3 read(ResponseReader reader) {
    // No parsing happens here; the result is whatever that mapper returns.
    return listReader.mapper.node3FieldMapper.map(reader);
  }
}
