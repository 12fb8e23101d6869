/*
 * Writes one Note15 response object back out through an Apollo ResponseWriter, pairing each of its
 * three values with the entry at the same position in Note15's $responseFields table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes17MutationNote15Closure implements ResponseFieldMarshaller {



    final  BatchCreateIssueNotes17Mutation.Note15 note;

    /**
     * Keeps the note it is given and reads it only when marshal runs.
     */
    BatchCreateIssueNotes17MutationNote15Closure(final BatchCreateIssueNotes17Mutation.Note15  note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 holds __typename, 1 holds id and 2 holds url, so the entries of $responseFields
        // must stay in that order.
        writer.writeString(BatchCreateIssueNotes17Mutation.Note15.$responseFields[0], note.__typename);
        // The cast throws ClassCastException unless entry 1 of $responseFields is a
        // CustomTypeField, since only that kind of field can carry the custom-typed id.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes17Mutation.Note15.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes17Mutation.Note15.$responseFields[2], note.url);
    }
}
