/*
 * Writes a label entry into a response writer as two string fields, the type name and then the
 * title. These are paired with indexes 0 and 1 of Node2.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryNode2Closure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Node2 node2;

    GetGroupFilteredBoardIssuesCommunityQueryNode2Closure(final GetGroupFilteredBoardIssuesCommunityQuery.Node2 node2) {
        this.node2 = node2;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node2.$responseFields[0], node2.__typename);
      // The title goes to writeString without a null check, so a null title reaches the writer
      // unchanged.
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node2.$responseFields[1], node2.title);
    }
  }
