/*
 * Writes one Note9 result object out through an Apollo ResponseWriter, emitting its type name, id
 * and url against the first three entries of Note9.$responseFields, so each value is paired with
 * the field descriptor at the matching index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes19MutationNote9Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes19Mutation.Note9 note;
    BatchCreateIssueNotes19MutationNote9Closure(final BatchCreateIssueNotes19Mutation.Note9 note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes19Mutation.Note9.$responseFields[0], note.__typename);
        // The cast needs entry 1 to be a ResponseField.CustomTypeField, or the write throws
        // ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes19Mutation.Note9.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes19Mutation.Note9.$responseFields[2], note.url);
    }
}
