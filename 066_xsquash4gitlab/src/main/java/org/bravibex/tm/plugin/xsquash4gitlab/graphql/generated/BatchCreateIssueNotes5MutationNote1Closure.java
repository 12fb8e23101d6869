/*
 * Writes one Note1 into a response writer as its three fields (type name, id and url), following
 * the order of its declared response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes5MutationNote1Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes5Mutation.Note1 note;

    BatchCreateIssueNotes5MutationNote1Closure(final BatchCreateIssueNotes5Mutation.Note1 note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes5Mutation.Note1.$responseFields[0], note.__typename);
        // The cast works only if slot 1 is declared as a custom type field, since the id goes out
        // as a custom scalar.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes5Mutation.Note1.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes5Mutation.Note1.$responseFields[2], note.url);
    }
}
