/*
 * Exposes the Issues mapper's page info field mapper as an Apollo object reader. Parsing the
 * pageInfo object of an issues connection forwards the reader there and returns the PageInfo it
 * maps.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsCommunityQuery.PageInfo> {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper;

   GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper) {
      this.mapper = mapper;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.PageInfo read(ResponseReader reader) {
      return mapper.pageInfoFieldMapper.map(reader);
   }
}
