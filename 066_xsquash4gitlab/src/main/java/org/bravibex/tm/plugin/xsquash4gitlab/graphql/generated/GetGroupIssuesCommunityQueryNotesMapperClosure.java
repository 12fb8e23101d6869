/*
 * Reads one element of a notes list as a Node3. read opens the list item as an object and hands
 * the nested reader to the Notes Mapper's node3FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryNotesMapperClosure implements ResponseReader.ListReader<GetGroupIssuesCommunityQuery.Node3> {
  final GetGroupIssuesCommunityQuery.Notes.Mapper mapper;

  GetGroupIssuesCommunityQueryNotesMapperClosure(GetGroupIssuesCommunityQuery.Notes.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node3 read(ResponseReader.ListItemReader listItemReader) {
    // readObject supplies a reader positioned on the item's fields, and the anonymous ObjectReader
    // lets node3FieldMapper parse it.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node3>() {
      @Override
      public GetGroupIssuesCommunityQuery.Node3 read(ResponseReader reader) {
        return mapper.node3FieldMapper.map(reader);
      }
    });
  }
}
