/*
 * Writes a Node2 back into a response as two strings: __typename at descriptor 0 and title at
 * descriptor 1 of Node2.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryNode2Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node2 node2;

    GetProjectFilteredBoardIssuesCommunityQueryNode2Closure(final GetProjectFilteredBoardIssuesCommunityQuery.Node2 node2) {
        this.node2 = node2;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node2.$responseFields[0], node2.__typename);
        // title is passed straight to the writer with no check or conversion. The writer receives
        // whatever value the Node2 holds.
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node2.$responseFields[1], node2.title);
    }
}
