package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one CreateNote back in the response shape, field by field in the order of its $responseFields.
 */
class CreateIssueNoteMutationCreateNoteClosure implements ResponseFieldMarshaller {

    final CreateIssueNoteMutation.CreateNote createNote;

    CreateIssueNoteMutationCreateNoteClosure(final CreateIssueNoteMutation.CreateNote createNote) {
        this.createNote = createNote;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // __typename goes first, matching index 0 of $responseFields. These indexes must stay in
        // step with that array's order.
        writer.writeString(CreateIssueNoteMutation.CreateNote.$responseFields[0], createNote.__typename);
        writer.writeList(CreateIssueNoteMutation.CreateNote.$responseFields[1], createNote.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each item is cast to String, so a non-string element in errors throws
                    // ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as a null object instead of calling marshaller() on it.
        writer.writeObject(CreateIssueNoteMutation.CreateNote.$responseFields[2], createNote.note != null ? createNote.note.marshaller() : null);
    }
}
