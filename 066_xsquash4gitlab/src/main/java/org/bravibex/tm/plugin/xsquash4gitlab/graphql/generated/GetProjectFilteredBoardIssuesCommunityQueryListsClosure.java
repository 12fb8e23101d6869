/*
 * Writes one Lists value back into a response: the __typename string at descriptor 0, then the
 * nodes list at descriptor 1. The elements of that list are handled by a ListsClosure1x1, which is
 * built around this marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryListsClosure implements ResponseFieldMarshaller {
    /**
     * The Lists instance whose fields marshal reads. It is set once, in the constructor.
     */
    final GetProjectFilteredBoardIssuesCommunityQuery.Lists lists;

    GetProjectFilteredBoardIssuesCommunityQueryListsClosure(final GetProjectFilteredBoardIssuesCommunityQuery.Lists lists) {
        this.lists = lists;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Lists.$responseFields[0], lists.__typename);
        writer.writeList(GetProjectFilteredBoardIssuesCommunityQuery.Lists.$responseFields[1], lists.nodes,
                new GetProjectFilteredBoardIssuesCommunityQueryListsClosure1x1(this));
    }
}
