/*
 * Writes a lists object into a response writer: the type name first, then the nodes list. The
 * items of that list are written by a list writer that is handed this marshaller and walks the
 * nodes one by one.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryListsClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Lists lists;

    GetGroupFilteredBoardIssuesCommunityQueryListsClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Lists lists) {
        this.lists = lists;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // Fields go out in the index order of the $responseFields array, so the type name is paired
      // with entry 0 and the nodes list with entry 1.
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Lists.$responseFields[0], lists.__typename);
      writer.writeList(GetGroupFilteredBoardIssuesCommunityQuery.Lists.$responseFields[1], lists.nodes, new GetGroupFilteredBoardIssuesCommunityQueryListsClosure1x1(this));
    }
  }
