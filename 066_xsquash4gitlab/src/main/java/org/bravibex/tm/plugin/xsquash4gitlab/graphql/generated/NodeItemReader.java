/*
 * Reads one Node3 list item by going back through the notes list reader to its mapper's
 * node3FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class NodeItemReader implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Node3> {
  final GetProjectIssuesCommunityQueryNotesMapperClosure listReader;

  NodeItemReader(final GetProjectIssuesCommunityQueryNotesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Node3 read(ResponseReader reader) {
    // The mapper is looked up through listReader on every call, so this reader holds no mapper of
    // its own.
    return listReader.mapper.node3FieldMapper.map(reader);
  }
}
