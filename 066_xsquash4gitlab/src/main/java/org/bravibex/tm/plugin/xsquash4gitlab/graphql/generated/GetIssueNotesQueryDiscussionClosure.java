/*
 * Serializes a discussion reference as two response fields, its type name and then its identifier,
 * in the order set by the discussion's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueNotesQueryDiscussionClosure implements ResponseFieldMarshaller {
    final GetIssueNotesQuery.Discussion discussion;

    GetIssueNotesQueryDiscussionClosure(final GetIssueNotesQuery.Discussion discussion) {
        this.discussion = discussion;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueNotesQuery.Discussion.$responseFields[0], discussion.__typename);
        // The second table entry is cast to a custom-type field so the id goes through the custom
        // scalar write rather than a plain string write; a non-custom entry at that index throws
        // ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetIssueNotesQuery.Discussion.$responseFields[1], discussion.id);
    }
}
