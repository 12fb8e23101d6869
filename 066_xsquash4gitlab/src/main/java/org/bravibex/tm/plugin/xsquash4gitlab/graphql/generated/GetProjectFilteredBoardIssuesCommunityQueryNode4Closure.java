/*
 * Writes a Node4 back into a response, using descriptors 0 to 2 of Node4.$responseFields. It emits
 * __typename, then the id as a custom scalar, then the body string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryNode4Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node4 node4;

    GetProjectFilteredBoardIssuesCommunityQueryNode4Closure(final GetProjectFilteredBoardIssuesCommunityQuery.Node4 node4) {
        this.node4 = node4;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node4.$responseFields[0], node4.__typename);
        // The cast is needed because writeCustom accepts only a CustomTypeField. It throws
        // ClassCastException if the descriptor at index 1 is of another kind.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Node4.$responseFields[1],
                node4.id);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node4.$responseFields[2], node4.body);
    }
}
