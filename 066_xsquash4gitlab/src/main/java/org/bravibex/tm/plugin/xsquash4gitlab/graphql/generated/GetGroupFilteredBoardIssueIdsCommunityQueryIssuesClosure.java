/*
 * Writes an Issues connection: the type name, the page info object, and then the list of issue
 * nodes, with each node written by a Node1ListWriter built around this marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Issues issues;

   GetGroupFilteredBoardIssueIdsCommunityQueryIssuesClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Issues issues) {
      this.issues = issues;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.Issues.$responseFields[0], issues.__typename);
      // Unlike the other object fields, pageInfo has no null check, so it must be set before
      // marshal is called.
      writer.writeObject(GetGroupFilteredBoardIssueIdsCommunityQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
      writer.writeList(GetGroupFilteredBoardIssueIdsCommunityQuery.Issues.$responseFields[2], issues.nodes, new Node1ListWriter(this));
   }
}
