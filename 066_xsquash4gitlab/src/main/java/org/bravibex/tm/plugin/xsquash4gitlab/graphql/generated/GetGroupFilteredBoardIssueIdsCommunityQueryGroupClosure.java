/*
 * Writes a Group back through the response writer: the type name, the path string, and then the
 * board object, at indices 0 to 2 of the group's response field array, with the board handed to
 * its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryGroupClosure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Group group;

   GetGroupFilteredBoardIssueIdsCommunityQueryGroupClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Group group) {
      this.group = group;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.Group.$responseFields[0], group.__typename);
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.Group.$responseFields[1], group.path);
      // A null board becomes a null object field.
      writer.writeObject(GetGroupFilteredBoardIssueIdsCommunityQuery.Group.$responseFields[2], group.board != null?group.board.marshaller():null);
   }
}
