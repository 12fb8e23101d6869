/*
 * Marshals a Notes value into an Apollo ResponseWriter by writing its typename and then its nodes
 * list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryNotesClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Notes notes;

  GetProjectIssuesQueryNotesClosure(final GetProjectIssuesQuery.Notes notes) {
    this.notes = notes;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Notes.$responseFields[0], notes.__typename);
    // The list writer is given this closure, which holds notes, so it can reach the same Notes
    // value while it writes each list item.
    writer.writeList(GetProjectIssuesQuery.Notes.$responseFields[1], notes.nodes, new GetProjectIssuesQueryNotesNodeListWriter(this));
  }
}
