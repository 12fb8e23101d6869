/*
 * Serializes a Notes block as its type name followed by the nodes list, with NotesNodeListWriter
 * writing each note through the note's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Notes;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryNotesClosure implements ResponseFieldMarshaller {
  final Notes notes;

  GetGroupFilteredBoardIssueNotesQueryNotesClosure(final Notes notes) {
    this.notes = notes;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Notes.$responseFields[0], notes.__typename);
    // writeList hands the nodes to NotesNodeListWriter, which writes them one at a time in list
    // order.
    writer.writeList(Notes.$responseFields[1], notes.nodes, new NotesNodeListWriter(this));
  }
}
