/*
 * Writes one issue node, its typename and its id, into a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryNode1Closure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.Node1 node1;

  GetProjectFilteredBoardIssueIdsQueryNode1Closure(final GetProjectFilteredBoardIssueIdsQuery.Node1 node1) {
    this.node1 = node1;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.Node1.$responseFields[0], node1.__typename);
    // The id is a custom scalar, so the field definition at index 1 is cast to CustomTypeField for
    // writeCustom; the cast succeeds only if that entry was declared as a custom type field.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssueIdsQuery.Node1.$responseFields[1],
        node1.id);
  }
}
