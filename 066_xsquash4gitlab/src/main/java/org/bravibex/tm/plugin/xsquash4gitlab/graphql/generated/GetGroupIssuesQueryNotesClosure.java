/*
 * Serializes a GetGroupIssuesQuery.Notes: first its typename as a string, then its nodes list,
 * whose items NotesNodesWriter writes one at a time through each Node3's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryNotesClosure implements ResponseFieldMarshaller {
    final GetGroupIssuesQuery.Notes notes;

    GetGroupIssuesQueryNotesClosure(GetGroupIssuesQuery.Notes notes) {
      this.notes = notes;
    }

    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupIssuesQuery.Notes.$responseFields[0], notes.__typename);
      writer.writeList(GetGroupIssuesQuery.Notes.$responseFields[1], notes.nodes, new NotesNodesWriter(this));
    }
  }
