/*
 * Writes one issue node to a response writer: its type name as a plain string, then its id through
 * the custom-scalar path.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsQueryNodeClosure implements ResponseFieldMarshaller {
   final GetProjectIssueIdsQuery.Node node;

   GetProjectIssueIdsQueryNodeClosure(final GetProjectIssueIdsQuery.Node node) {
      this.node = node;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      writer.writeString(GetProjectIssueIdsQuery.Node.$responseFields[0], this.node.__typename);
      // The cast requires the descriptor at index 1 to be a custom-type field; any other
      // descriptor type throws ClassCastException here.
      writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssueIdsQuery.Node.$responseFields[1], this.node.id);
   }
}
