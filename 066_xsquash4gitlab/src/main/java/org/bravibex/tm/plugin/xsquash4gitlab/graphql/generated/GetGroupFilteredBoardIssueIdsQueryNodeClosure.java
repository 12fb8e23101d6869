/*
 * Serializes a Node, the element type of a Lists nodes list. It writes the type name, then its id
 * as a custom-type value, then its issues as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.Node node;
  
  GetGroupFilteredBoardIssueIdsQueryNodeClosure(final GetGroupFilteredBoardIssueIdsQuery.Node node) {
    this.node = node;
  }
  
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.Node.$responseFields[0], node.__typename);
    // The cast to CustomTypeField lets writeCustom take the id field at index 1.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssueIdsQuery.Node.$responseFields[1], node.id);
    // A null issues is written as a null object instead of calling its marshaller.
    writer.writeObject(GetGroupFilteredBoardIssueIdsQuery.Node.$responseFields[2], node.issues != null ? node.issues.marshaller() : null);
  }
}
