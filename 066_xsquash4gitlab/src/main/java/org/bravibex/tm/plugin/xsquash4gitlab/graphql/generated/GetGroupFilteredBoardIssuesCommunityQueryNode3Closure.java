/*
 * Writes a Node3 into a response writer as two string fields, the type name and then the name.
 * These are paired with indexes 0 and 1 of Node3.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryNode3Closure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Node3 node3;

    GetGroupFilteredBoardIssuesCommunityQueryNode3Closure(final GetGroupFilteredBoardIssuesCommunityQuery.Node3 node3) {
        this.node3 = node3;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node3.$responseFields[0], node3.__typename);
      // The name is passed to writeString without a null check, leaving the handling of a null
      // name to the writer.
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node3.$responseFields[1], node3.name);
    }
  }
