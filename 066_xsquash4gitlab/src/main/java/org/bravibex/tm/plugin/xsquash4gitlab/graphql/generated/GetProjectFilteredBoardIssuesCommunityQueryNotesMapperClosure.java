/*
 * Reads the elements of the notes nodes list while a response is parsed, asking the item reader
 * for one object per element and returning it as a Node4.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNotesMapperClosure
          implements ResponseReader.ListReader<GetProjectFilteredBoardIssuesCommunityQuery.Node4> {
      final GetProjectFilteredBoardIssuesCommunityQuery.Notes.Mapper mapper;

      GetProjectFilteredBoardIssuesCommunityQueryNotesMapperClosure(
            final GetProjectFilteredBoardIssuesCommunityQuery.Notes.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override
      public GetProjectFilteredBoardIssuesCommunityQuery.Node4 read(final ResponseReader.ListItemReader listItemReader) {
        // Each item gets a new object reader that wraps this closure, and that reader parses the
        // item with this closure's Notes.Mapper.
        return listItemReader.readObject(new GetProjectFilteredBoardIssuesCommunityQueryNotesMapperClosure1x1(this));
      }
    }
