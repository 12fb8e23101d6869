/*
 * Reads each entry of a board's lists nodes. Every list item is read as an object through a
 * GetGroupFilteredBoardIssueIdsCommunityQueryNodeObjectReader that is given this instance, so it
 * can reach the stored Lists mapper, and the Node it returns becomes the list element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsCommunityQueryListsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Node> {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Lists.Mapper mapper;

   GetGroupFilteredBoardIssueIdsCommunityQueryListsMapperClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Lists.Mapper mapper) {
      this.mapper = mapper;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
      return listItemReader.readObject(new GetGroupFilteredBoardIssueIdsCommunityQueryNodeObjectReader(this));
   }
}
