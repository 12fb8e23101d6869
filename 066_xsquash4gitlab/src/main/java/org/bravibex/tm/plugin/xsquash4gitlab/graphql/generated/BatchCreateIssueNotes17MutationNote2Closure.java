/*
 * Writes a Note2 response object to an Apollo ResponseWriter as three fields, taking each field
 * descriptor by position from Note2's $responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes17MutationNote2Closure implements ResponseFieldMarshaller {



    final  BatchCreateIssueNotes17Mutation.Note2 note;

    BatchCreateIssueNotes17MutationNote2Closure(final BatchCreateIssueNotes17Mutation.Note2  note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // The typename and url go through writeString while the id in between goes through
        // writeCustom, so only the id is converted by a custom scalar type.
        writer.writeString(BatchCreateIssueNotes17Mutation.Note2.$responseFields[0], note.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes17Mutation.Note2.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes17Mutation.Note2.$responseFields[2], note.url);
    }
}
