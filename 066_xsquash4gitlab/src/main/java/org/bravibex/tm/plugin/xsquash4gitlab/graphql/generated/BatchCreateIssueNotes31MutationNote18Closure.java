package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note18 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes31MutationNote18Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes31Mutation.Note18 note18;

    BatchCreateIssueNotes31MutationNote18Closure(final BatchCreateIssueNotes31Mutation.Note18 note18) {
        this.note18 = note18;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // __typename, id and url are written at indexes 0, 1 and 2, which must match the order of
        // Note18's $responseFields.
        writer.writeString(BatchCreateIssueNotes31Mutation.Note18.$responseFields[0], note18.__typename);
        // This cast fails unless index 1 is a custom-type field.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes31Mutation.Note18.$responseFields[1], note18.id);
        writer.writeString(BatchCreateIssueNotes31Mutation.Note18.$responseFields[2], note18.url);
    }
}
