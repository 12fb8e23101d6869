/*
 * Writes one Note20 response object back out through an Apollo ResponseWriter. The closure keeps
 * the note, and marshal reads its typename, id and url when called.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes25MutationNote20Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes25Mutation.Note20 note;

    BatchCreateIssueNotes25MutationNote20Closure(final BatchCreateIssueNotes25Mutation.Note20 note) {
        this.note = note;
    }

    /**
     * Descriptors 0, 1 and 2 of Note20.$responseFields pair with __typename, id and url. Entry 1
     * is cast to CustomTypeField, so any other descriptor type there throws ClassCastException.
     */
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes25Mutation.Note20.$responseFields[0], note.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes25Mutation.Note20.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes25Mutation.Note20.$responseFields[2], note.url);
    }
}
