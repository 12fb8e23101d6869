/*
 * Reads each item of a list of Node3 objects by asking the list item reader for an object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNotesMapperClosure implements ResponseReader.ListReader<GetProjectIssuesCommunityQuery.Node3> {
  final GetProjectIssuesCommunityQuery.Notes.Mapper mapper;

  GetProjectIssuesCommunityQueryNotesMapperClosure(final GetProjectIssuesCommunityQuery.Notes.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Node3 read(ResponseReader.ListItemReader listItemReader) {
    // Each call builds a fresh NodeItemReader that holds this closure, so it can reach
    // mapper.node3FieldMapper through it.
    return listItemReader.readObject(new NodeItemReader(this));
  }
}
