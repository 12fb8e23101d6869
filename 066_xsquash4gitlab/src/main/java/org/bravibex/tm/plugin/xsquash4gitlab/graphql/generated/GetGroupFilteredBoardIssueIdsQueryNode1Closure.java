/*
 * Serializes a Node1, the element type of an Issues nodes list. It writes the type name as a
 * string, then its id through the custom-type path.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryNode1Closure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.Node1 node1;
  
  GetGroupFilteredBoardIssueIdsQueryNode1Closure(final GetGroupFilteredBoardIssueIdsQuery.Node1 node1) {
    this.node1 = node1;
  }
  
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.Node1.$responseFields[0], node1.__typename);
    // The field at index 1 is cast to CustomTypeField so writeCustom can take it; the cast throws
    // if that field is of another kind.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssueIdsQuery.Node1.$responseFields[1], node1.id);
  }
}
