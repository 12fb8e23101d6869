/*
 * Writes a Node3 back into a response as two strings: __typename at descriptor 0 and name at
 * descriptor 1 of Node3.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryNode3Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node3 node3;

    GetProjectFilteredBoardIssuesCommunityQueryNode3Closure(final GetProjectFilteredBoardIssuesCommunityQuery.Node3 node3) {
        this.node3 = node3;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node3.$responseFields[0], node3.__typename);
        // name is handed to writeString unchanged. There is no check or conversion, so the writer
        // gets exactly the value stored in the Node3.
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node3.$responseFields[1], node3.name);
    }
}
