/*
 * Writes one Note2 object of the batch note mutation's response through an Apollo ResponseWriter,
 * emitting its type name, id and url. Each value is paired with the entry at the same index in
 * Note2's $responseFields, so the indices here must follow that array's order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes4MutationNote2Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes4Mutation.Note2 note2;

    BatchCreateIssueNotes4MutationNote2Closure(final BatchCreateIssueNotes4Mutation.Note2 note2) {
        this.note2 = note2;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes4Mutation.Note2.$responseFields[0], note2.__typename);
        // The id is a custom scalar, so its field entry is cast to CustomTypeField before the
        // writer applies the custom-type mapping.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes4Mutation.Note2.$responseFields[1], note2.id);
        writer.writeString(BatchCreateIssueNotes4Mutation.Note2.$responseFields[2], note2.url);
    }
}
