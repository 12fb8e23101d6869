package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each error message of the tenth entry's answer as a string.
 */
class BatchCreateIssueNotes10MutationM9Closure1x1 implements ResponseWriter.ListWriter {

    final BatchCreateIssueNotes10MutationM9Closure marshaller;

    BatchCreateIssueNotes10MutationM9Closure1x1(final BatchCreateIssueNotes10MutationM9Closure marshaller) {
        this.marshaller = marshaller;
    }

    @Override
    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
            // Each item is cast to String, so a list holding any other type fails with
            // ClassCastException. Items are written in iteration order.
            listItemWriter.writeString((String) item);
        }
    }
}
