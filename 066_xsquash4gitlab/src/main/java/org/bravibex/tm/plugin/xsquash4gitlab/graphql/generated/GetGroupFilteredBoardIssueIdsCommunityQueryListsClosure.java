/*
 * Writes a Lists object: its type name, then its nodes as a list whose items are written by a
 * NodeListItemWriter that calls each Node's own marshaller. The two writes use indices 0 and 1 of
 * the Lists response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryListsClosure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Lists lists;

   GetGroupFilteredBoardIssueIdsCommunityQueryListsClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Lists lists) {
      this.lists = lists;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.Lists.$responseFields[0], lists.__typename);
      writer.writeList(GetGroupFilteredBoardIssueIdsCommunityQuery.Lists.$responseFields[1], lists.nodes, new NodeListItemWriter(this));
   }
}
