/*
 * Writes the items of a notes list into a response, marshalling each element as a nested Node4
 * object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryNotesClosure1x1 implements ResponseWriter.ListWriter {
    final ResponseFieldMarshaller notesMarshaller;

    GetProjectFilteredBoardIssuesCommunityQueryNotesClosure1x1(final ResponseFieldMarshaller notesMarshaller) {
        this.notesMarshaller = notesMarshaller;
    }

	@Override
	public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
		// Items are cast to Node4 one at a time, in list order. An empty list writes nothing, and
		// an element of any other type throws ClassCastException.
		for (Object item : items) {
			listItemWriter.writeObject(((GetProjectFilteredBoardIssuesCommunityQuery.Node4) item).marshaller());
		}
	}
}
