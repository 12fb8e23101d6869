/*
 * Turns the Group mapper's board field mapper into an Apollo object reader. Each read passes the
 * current response reader through and returns the Board it maps, and nothing but the mapper is
 * stored.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsCommunityQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Board> {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Group.Mapper mapper;

   GetGroupFilteredBoardIssueIdsCommunityQueryGroupMapperClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Group.Mapper mapper) {
      this.mapper = mapper;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.Board read(ResponseReader reader) {
      return mapper.boardFieldMapper.map(reader);
   }
}
