/*
 * Marshals one Note2 object for an Apollo ResponseWriter. The note is stored at construction and
 * read only when marshal is called, so marshal writes whatever values it holds at that point.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes25MutationNote2Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes25Mutation.Note2 note;

    BatchCreateIssueNotes25MutationNote2Closure(final BatchCreateIssueNotes25Mutation.Note2 note) {
        this.note = note;
    }

    /**
     * Writes the values at descriptor positions 0 to 2 in turn. Position 1 carries the id and is
     * cast to CustomTypeField, which throws if the array holds another kind there.
     */
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes25Mutation.Note2.$responseFields[0], note.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes25Mutation.Note2.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes25Mutation.Note2.$responseFields[2], note.url);
    }
}
