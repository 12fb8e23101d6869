/*
 * Writes a Node back into a response: its type name, its id as a custom scalar, and then its
 * issues object through the marshaller that the issues value supplies.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Node node;

  GetGroupFilteredBoardIssuesQueryNodeClosure(final GetGroupFilteredBoardIssuesQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node.$responseFields[0], node.__typename);
    // Entry 1 of Node.$responseFields must be a CustomTypeField, or this cast throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Node.$responseFields[1], node.id);
    // When issues is null, null is passed to writeObject instead of calling marshaller() on it.
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node.$responseFields[2], node.issues != null ? node.issues.marshaller() : null);
  }
}
