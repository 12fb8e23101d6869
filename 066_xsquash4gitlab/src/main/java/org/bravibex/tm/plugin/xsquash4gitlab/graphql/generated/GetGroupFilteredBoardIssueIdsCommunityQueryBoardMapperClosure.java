/*
 * Adapts the Board mapper's lists field mapper into an Apollo object reader. Reading the nested
 * lists object of a board passes the same response reader to that mapper and returns its result,
 * and nothing but the mapper is stored.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsCommunityQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Lists> {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Board.Mapper mapper;

   GetGroupFilteredBoardIssueIdsCommunityQueryBoardMapperClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Board.Mapper mapper) {
      this.mapper = mapper;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.Lists read(ResponseReader reader) {
      return mapper.listsFieldMapper.map(reader);
   }
}
