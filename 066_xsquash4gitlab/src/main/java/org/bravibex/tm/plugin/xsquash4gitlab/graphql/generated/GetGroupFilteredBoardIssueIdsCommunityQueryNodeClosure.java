/*
 * Writes one node of a board's lists: the type name, the custom-scalar id, and then the nested
 * issues connection. The issues are handed to the Issues marshaller, which in turn writes the page
 * info and the issue nodes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryNodeClosure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Node node;

   GetGroupFilteredBoardIssueIdsCommunityQueryNodeClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Node node) {
      this.node = node;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.Node.$responseFields[0], node.__typename);
      writer.writeCustom((ResponseField.CustomTypeField)GetGroupFilteredBoardIssueIdsCommunityQuery.Node.$responseFields[1], node.id);
      // A null issues value is written as a null object instead of being dereferenced.
      writer.writeObject(GetGroupFilteredBoardIssueIdsCommunityQuery.Node.$responseFields[2], node.issues != null?node.issues.marshaller():null);
   }
}
