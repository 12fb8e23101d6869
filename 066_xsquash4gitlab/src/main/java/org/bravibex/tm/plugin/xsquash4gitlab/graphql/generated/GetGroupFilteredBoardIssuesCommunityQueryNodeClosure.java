/*
 * Writes a list node into a response writer in the index order of Node.$responseFields. The fields
 * are the type name, the custom-scalar id, and the nested issues object, whose own marshaller
 * writes its contents.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryNodeClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Node node;

    GetGroupFilteredBoardIssuesCommunityQueryNodeClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node.$responseFields[0], node.__typename);
      // The cast requires the entry at index 1 to be a CustomTypeField, or it throws
      // ClassCastException.
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Node.$responseFields[1], node.id);
      // The issues object may be absent. A null issues object is written as null instead of
      // calling its marshaller, which would otherwise throw NullPointerException.
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node.$responseFields[2], node.issues != null ? node.issues.marshaller() : null);
    }
  }
