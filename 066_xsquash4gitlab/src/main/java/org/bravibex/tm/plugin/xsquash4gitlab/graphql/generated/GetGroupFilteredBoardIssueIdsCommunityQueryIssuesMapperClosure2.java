/*
 * Reads each element of the issues nodes list. Every list item is read as an object with a
 * Node1ObjectReader, which reaches back through this instance to the node1 field mapper of the
 * Issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Node1> {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper;

   GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure2(final GetGroupFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper) {
      this.mapper = mapper;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
      return listItemReader.readObject(new Node1ObjectReader(this));
   }
}
