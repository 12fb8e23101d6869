/*
 * Reads one element of a labels list in a response. The list reader calls read once per item, and
 * read asks the item reader for a nested object, passing it a reader that is built around this
 * instance and so can reach its mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryLabelsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesCommunityQuery.Node2> {
    /**
     * Labels mapper this list reader was created with; it is set once by the constructor and held
     * in a final field.
     */
    final GetGroupFilteredBoardIssuesCommunityQuery.Labels.Mapper mapper;

    GetGroupFilteredBoardIssuesCommunityQueryLabelsMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Labels.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssuesCommunityQuery.Node2 read(ResponseReader.ListItemReader listItemReader) {
      return listItemReader.readObject(new GetGroupFilteredBoardIssuesCommunityQueryLabelsMapperClosure1x1(this));
    }
  }
