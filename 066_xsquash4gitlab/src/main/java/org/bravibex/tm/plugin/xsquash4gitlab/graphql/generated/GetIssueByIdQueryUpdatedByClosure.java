/*
 * Serializes an UpdatedBy object by writing its __typename and username as strings, paired by
 * position with entries 0 and 1 of UpdatedBy.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryUpdatedByClosure implements ResponseFieldMarshaller {
    /**
     * Read in marshal, so a null reference here surfaces as NullPointerException only when writing
     * starts.
     */
    final GetIssueByIdQuery.UpdatedBy updatedBy;

    GetIssueByIdQueryUpdatedByClosure(final GetIssueByIdQuery.UpdatedBy updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueByIdQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
        writer.writeString(GetIssueByIdQuery.UpdatedBy.$responseFields[1], updatedBy.username);
    }
}
