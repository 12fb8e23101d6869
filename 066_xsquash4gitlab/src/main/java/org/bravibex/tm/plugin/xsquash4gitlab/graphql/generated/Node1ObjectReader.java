/*
 * Reads one issue node object: it follows the stored list reader to its Issues mapper and calls
 * that mapper's node1 field mapper with the current response reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class Node1ObjectReader implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Node1> {
   final GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure2 listReader;

   Node1ObjectReader(final GetGroupFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure2 listReader) {
      this.listReader = listReader;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.Node1 read(ResponseReader reader) {
      return listReader.mapper.node1FieldMapper.map(reader);
   }
}
