/*
 * Turns one object from the notes nodes list into a Node4 by passing the reader to
 * node4FieldMapper of the Notes.Mapper that the enclosing list reader holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNotesMapperClosure1x1
          implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Node4> {
      final GetProjectFilteredBoardIssuesCommunityQueryNotesMapperClosure listReader;

      GetProjectFilteredBoardIssuesCommunityQueryNotesMapperClosure1x1(
            final GetProjectFilteredBoardIssuesCommunityQueryNotesMapperClosure listReader) {
        this.listReader = listReader;
      }

      @Override
      public GetProjectFilteredBoardIssuesCommunityQuery.Node4 read(final ResponseReader reader) {
        // The mapper is reached through the list reader, so every item parsed from one list uses
        // the same mapper instance.
        return listReader.mapper.node4FieldMapper.map(reader);
      }
    }
