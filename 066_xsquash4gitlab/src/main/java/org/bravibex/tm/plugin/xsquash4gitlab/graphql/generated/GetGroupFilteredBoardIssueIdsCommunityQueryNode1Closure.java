/*
 * Writes one issue node of an issues list: its type name as a string, then its id as a custom
 * scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryNode1Closure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Node1 node1;

   GetGroupFilteredBoardIssueIdsCommunityQueryNode1Closure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Node1 node1) {
      this.node1 = node1;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.Node1.$responseFields[0], node1.__typename);
      // The id goes through writeCustom, so the field at index 1 must be a CustomTypeField, or the
      // cast throws ClassCastException.
      writer.writeCustom((ResponseField.CustomTypeField)GetGroupFilteredBoardIssueIdsCommunityQuery.Node1.$responseFields[1], node1.id);
   }
}
