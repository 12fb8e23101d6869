/*
 * Writes one Milestone object back through a ResponseWriter. Each field of the held milestone is
 * paired with the entry at the same index of Milestone.$responseFields, written in order from
 * index 0 to index 5.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryMilestoneClosure implements ResponseFieldMarshaller {
    final GetIssueByIdQuery.Milestone milestone;

    GetIssueByIdQueryMilestoneClosure(final GetIssueByIdQuery.Milestone milestone) {
        this.milestone = milestone;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueByIdQuery.Milestone.$responseFields[0], milestone.__typename);
        // This cast, and the one for index 3, requires those entries to be CustomTypeField
        // instances, or Java throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Milestone.$responseFields[1], milestone.id);
        writer.writeString(GetIssueByIdQuery.Milestone.$responseFields[2], milestone.title);
        writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Milestone.$responseFields[3], milestone.dueDate);
        writer.writeBoolean(GetIssueByIdQuery.Milestone.$responseFields[4], milestone.expired);
        // The state is written as its raw string, so state must be non-null or this line throws
        // NullPointerException.
        writer.writeString(GetIssueByIdQuery.Milestone.$responseFields[5], milestone.state.rawValue());
    }
}
