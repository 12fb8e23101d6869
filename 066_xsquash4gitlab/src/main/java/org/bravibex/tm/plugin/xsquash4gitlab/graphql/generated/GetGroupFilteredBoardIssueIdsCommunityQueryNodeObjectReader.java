package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one board list node, reaching the Node mapper through the enclosing list reader's Lists
 * mapper.
 */
class GetGroupFilteredBoardIssueIdsCommunityQueryNodeObjectReader implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Node> {
   /**
    * The list reader this node reader belongs to. Its mapper field supplies the shared Node
    * mapper, so every element of one list is read by the same mapper instance.
    */
   final GetGroupFilteredBoardIssueIdsCommunityQueryListsMapperClosure listReader;

   GetGroupFilteredBoardIssueIdsCommunityQueryNodeObjectReader(final GetGroupFilteredBoardIssueIdsCommunityQueryListsMapperClosure listReader) {
      this.listReader = listReader;
   }

   /**
    * Reads nothing itself and hands the reader straight to the Node mapper. The reader must
    * already be positioned on one element of the nodes list.
    */
   public GetGroupFilteredBoardIssueIdsCommunityQuery.Node read(ResponseReader reader) {
      return listReader.mapper.nodeFieldMapper.map(reader);
   }
}
