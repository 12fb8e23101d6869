/*
 * Adapts the Node mapper's issues field mapper into an Apollo object reader. Reading the issues
 * object of a list node forwards the reader to that mapper and returns the Issues it maps.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsCommunityQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Issues> {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Node.Mapper mapper;

   GetGroupFilteredBoardIssueIdsCommunityQueryNodeMapperClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Node.Mapper mapper) {
      this.mapper = mapper;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.Issues read(ResponseReader reader) {
      return mapper.issuesFieldMapper.map(reader);
   }
}
