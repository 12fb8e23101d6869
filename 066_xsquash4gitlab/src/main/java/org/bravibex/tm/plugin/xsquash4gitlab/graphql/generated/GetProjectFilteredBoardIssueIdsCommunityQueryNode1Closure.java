/*
 * Writes one issue node (Node1) through a ResponseWriter: its type name, then its id as a custom
 * scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryNode1Closure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Node1 node1;

  GetProjectFilteredBoardIssueIdsCommunityQueryNode1Closure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Node1 node1) {
    this.node1 = node1;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.Node1.$responseFields[0], node1.__typename);
    // The id descriptor is cast to CustomTypeField because writeCustom needs its custom-type
    // information to convert the value; if the descriptor at index 1 were not such a field, the
    // cast would throw.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssueIdsCommunityQuery.Node1.$responseFields[1], node1.id);
  }
}
