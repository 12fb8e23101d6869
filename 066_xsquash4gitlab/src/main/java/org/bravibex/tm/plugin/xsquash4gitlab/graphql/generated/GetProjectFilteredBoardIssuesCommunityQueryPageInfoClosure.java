/*
 * Serializes a PageInfo value through an Apollo ResponseWriter as three fields: the typename, the
 * hasNextPage boolean and the endCursor string, each paired by index with
 * PageInfo.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryPageInfoClosure
        implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.PageInfo pageInfo;

    GetProjectFilteredBoardIssuesCommunityQueryPageInfoClosure(
            final GetProjectFilteredBoardIssuesCommunityQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
        // hasNextPage is the only value written with writeBoolean, and the other two go out as
        // strings. The indexes 0 to 2 must stay in the same order as $responseFields, or values
        // end up under the wrong field names.
        writer.writeBoolean(GetProjectFilteredBoardIssuesCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
}
