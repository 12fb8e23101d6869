package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note back in the response shape, field by field in the order of its $responseFields.
 */
class CreateIssueNoteMutationNoteClosure implements ResponseFieldMarshaller {

    final CreateIssueNoteMutation.Note note;

    CreateIssueNoteMutationNoteClosure(final CreateIssueNoteMutation.Note note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateIssueNoteMutation.Note.$responseFields[0], note.__typename);
        // id is a custom scalar, so the field at index 1 is cast to CustomTypeField for
        // writeCustom. Any other field kind at that index would throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) CreateIssueNoteMutation.Note.$responseFields[1], note.id);
        writer.writeString(CreateIssueNoteMutation.Note.$responseFields[2], note.url);
    }
}
