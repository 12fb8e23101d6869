/*
 * Reads one element of the notes nodes list. For each list item it asks the item reader for a
 * nested object and builds a Node4 from it with the Notes mapper's node4 field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Node4;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Notes.Mapper;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNotesMapperClosure implements ResponseReader.ListReader<Node4> {
  final Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNotesMapperClosure(Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Node4 read(ResponseReader.ListItemReader listItemReader) {
    // The anonymous object reader captures the same mapper, so every list element is parsed by one
    // shared field mapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<Node4>() {
      @Override
      public Node4 read(ResponseReader reader) {
        return mapper.node4FieldMapper.map(reader);
      }
    });
  }
}
