/*
 * Serializes one board list node as its type name, then its issues object written through the
 * issues marshaller, in the index order of Node.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryNodeClosure implements ResponseFieldMarshaller {
  final Node node;

  GetGroupFilteredBoardIssueNotesQueryNodeClosure(final Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Node.$responseFields[0], node.__typename);
    // A node without issues yields a null object entry instead of a call on null.
    writer.writeObject(Node.$responseFields[1], node.issues != null ? node.issues.marshaller() : null);
  }
}
