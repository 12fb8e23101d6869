/*
 * Writes one Note into a response writer as its type name, id and url, each paired with the
 * matching slot of its declared response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes5MutationNoteClosure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes5Mutation.Note note;

    BatchCreateIssueNotes5MutationNoteClosure(final BatchCreateIssueNotes5Mutation.Note note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes5Mutation.Note.$responseFields[0], note.__typename);
        // This cast assumes slot 1 is a custom type field, since the id is written as a custom
        // scalar rather than as a string.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes5Mutation.Note.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes5Mutation.Note.$responseFields[2], note.url);
    }
}
