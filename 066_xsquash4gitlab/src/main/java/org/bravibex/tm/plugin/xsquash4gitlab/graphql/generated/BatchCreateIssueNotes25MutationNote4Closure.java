/*
 * Emits a stored Note4 through an Apollo ResponseWriter as its typename, id and url, using the
 * matching $responseFields descriptor for each.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes25MutationNote4Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes25Mutation.Note4 note;

    BatchCreateIssueNotes25MutationNote4Closure(final BatchCreateIssueNotes25Mutation.Note4 note) {
        this.note = note;
    }

    /**
     * The order of writes mirrors Note4.$responseFields. If descriptor 1 is not a CustomTypeField,
     * the cast fails before the url is written.
     */
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes25Mutation.Note4.$responseFields[0], note.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes25Mutation.Note4.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes25Mutation.Note4.$responseFields[2], note.url);
    }
}
