/*
 * Writes a Notes object out through a ResponseWriter: first __typename, then the nodes list as the
 * field at index 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryNotesClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Notes notes;

  GetProjectIssuesCommunityQueryNotesClosure(final GetProjectIssuesCommunityQuery.Notes notes) {
    this.notes = notes;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Notes.$responseFields[0], notes.__typename);
    // The list writer gets this closure rather than the list, so it reaches notes.nodes back
    // through the notes field.
    writer.writeList(GetProjectIssuesCommunityQuery.Notes.$responseFields[1], notes.nodes, new GetProjectIssuesCommunityQueryNotesNodesWriter(this));
  }
}
