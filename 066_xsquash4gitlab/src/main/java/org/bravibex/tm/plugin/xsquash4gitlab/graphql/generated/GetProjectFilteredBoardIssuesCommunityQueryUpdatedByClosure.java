/*
 * Serializes an UpdatedBy value through an Apollo ResponseWriter as two strings: the typename at
 * field index 0 and the username at index 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryUpdatedByClosure
        implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.UpdatedBy updatedBy;

    GetProjectFilteredBoardIssuesCommunityQueryUpdatedByClosure(
            final GetProjectFilteredBoardIssuesCommunityQuery.UpdatedBy updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
        // The index for each value must stay aligned with the order of UpdatedBy.$responseFields,
        // or the username would be written under the wrong field name.
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.UpdatedBy.$responseFields[1], updatedBy.username);
    }
}
