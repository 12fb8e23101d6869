/*
 * Serializes a page of notes: its type name, the page info object through its own marshaller, then
 * the node list, in which each node writes itself through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueNotesQueryNotesClosure implements ResponseFieldMarshaller {
    final GetIssueNotesQuery.Notes notes;

    GetIssueNotesQueryNotesClosure(final GetIssueNotesQuery.Notes notes) {
        this.notes = notes;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueNotesQuery.Notes.$responseFields[0], notes.__typename);
        writer.writeObject(GetIssueNotesQuery.Notes.$responseFields[1], notes.pageInfo.marshaller());
        // The list writer receives the raw list, so items arrive untyped and are cast back to
        // nodes.
        writer.writeList(GetIssueNotesQuery.Notes.$responseFields[2], notes.nodes,
                new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object item : items) {
                            // Each item must be a note node, or the cast throws
                            // ClassCastException; items are written in list order, so a list of
                            // three nodes yields three nested objects in that same order.
                            listItemWriter.writeObject(((GetIssueNotesQuery.Node) item).marshaller());
                        }
                    }
                });
    }
}
