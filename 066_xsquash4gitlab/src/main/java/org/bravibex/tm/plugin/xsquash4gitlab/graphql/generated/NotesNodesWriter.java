/*
 * Writes the notes nodes list item by item: each element is cast to GetGroupIssuesQuery.Node3 and
 * written as an object through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class NotesNodesWriter implements ResponseWriter.ListWriter {
        final GetGroupIssuesQueryNotesClosure notesMarshaller;

        NotesNodesWriter(GetGroupIssuesQueryNotesClosure notesMarshaller) {
          this.notesMarshaller = notesMarshaller;
        }

        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
          for (Object item : items) {
            // Any element that is not a Node3 fails here with ClassCastException.
            listItemWriter.writeObject(((GetGroupIssuesQuery.Node3) item).marshaller());
          }
        }
      }
