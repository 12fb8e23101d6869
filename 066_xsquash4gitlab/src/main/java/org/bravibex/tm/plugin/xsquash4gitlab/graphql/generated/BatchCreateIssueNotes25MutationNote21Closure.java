/*
 * Marshals a single Note21 result through an Apollo ResponseWriter, reading the stored note's
 * three fields only when marshal runs.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes25MutationNote21Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes25Mutation.Note21 note;

    BatchCreateIssueNotes25MutationNote21Closure(final BatchCreateIssueNotes25Mutation.Note21 note) {
        this.note = note;
    }

    /**
     * Values and descriptors are paired by index, so reordering Note21.$responseFields without
     * changing these calls writes each value under the wrong field. Index 1 must hold a
     * CustomTypeField for the cast.
     */
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes25Mutation.Note21.$responseFields[0], note.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes25Mutation.Note21.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes25Mutation.Note21.$responseFields[2], note.url);
    }
}
