/*
 * Reads each element of a nodes list as a nested object. The object reading is done by a
 * ListsMapperClosure1x1 that receives this instance and reaches the node field mapper through it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesCommunityQuery.Node> {
    /**
     * Lists mapper whose nodeFieldMapper parses every list element.
     */
    final GetGroupFilteredBoardIssuesCommunityQuery.Lists.Mapper mapper;

    GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Lists.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssuesCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
      return listItemReader.readObject(new GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure1x1(this));
    }
  }
