/*
 * Writes one Note4 into a response writer as type name, id and url, taking each field's descriptor
 * from slots 0 to 2 of its response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes5MutationNote4Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes5Mutation.Note4 note;

    BatchCreateIssueNotes5MutationNote4Closure(final BatchCreateIssueNotes5Mutation.Note4 note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes5Mutation.Note4.$responseFields[0], note.__typename);
        // The id goes out as a custom scalar, so slot 1 must be a custom type field or this cast
        // fails.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes5Mutation.Note4.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes5Mutation.Note4.$responseFields[2], note.url);
    }
}
