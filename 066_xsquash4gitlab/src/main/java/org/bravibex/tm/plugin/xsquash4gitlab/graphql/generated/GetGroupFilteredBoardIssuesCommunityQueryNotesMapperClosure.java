/*
 * Reads one element of a notes list from a GraphQL response. The list reader asks the item reader
 * for a nested object, and the object reader builds it with the Node4 field mapper held by the
 * enclosing Notes.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNotesMapperClosure
        implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesCommunityQuery.Node4> {
    final GetGroupFilteredBoardIssuesCommunityQuery.Notes.Mapper mapper;

    GetGroupFilteredBoardIssuesCommunityQueryNotesMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Notes.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssuesCommunityQuery.Node4 read(ResponseReader.ListItemReader listItemReader) {
      return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Node4>() {
        @Override
        public GetGroupFilteredBoardIssuesCommunityQuery.Node4 read(ResponseReader reader) {
          // The mapper is captured once at construction, so every element of the list is mapped by
          // the same node4FieldMapper instance.
          return mapper.node4FieldMapper.map(reader);
        }
      });
    }
  }
