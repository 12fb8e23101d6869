package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one UpdateNote back in the response shape, field by field in the order of its $responseFields.
 */
class UpdateIssueNoteMutationUpdateNoteClosure implements ResponseFieldMarshaller {

    final UpdateIssueNoteMutation.UpdateNote updateNote;

    UpdateIssueNoteMutationUpdateNoteClosure(final UpdateIssueNoteMutation.UpdateNote updateNote) {
        this.updateNote = updateNote;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UpdateIssueNoteMutation.UpdateNote.$responseFields[0], updateNote.__typename);
        // errors is never null (the constructor checks it), so the list writer always receives a
        // list.
        writer.writeList(UpdateIssueNoteMutation.UpdateNote.$responseFields[1], updateNote.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The raw List is cast element by element; errors holds List<String>, so each
                    // element goes out as a string.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
