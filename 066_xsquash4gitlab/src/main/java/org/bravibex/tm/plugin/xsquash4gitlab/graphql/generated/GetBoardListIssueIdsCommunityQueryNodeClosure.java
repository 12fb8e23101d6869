/*
 * Writes one issue node into a response as its type name followed by its id.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsCommunityQueryNodeClosure implements ResponseFieldMarshaller {
    final GetBoardListIssueIdsCommunityQuery.Node node;
    GetBoardListIssueIdsCommunityQueryNodeClosure(final GetBoardListIssueIdsCommunityQuery.Node node) {
      this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetBoardListIssueIdsCommunityQuery.Node.$responseFields[0], node.__typename);
      // The id is a custom scalar, so the second response field is cast to CustomTypeField for
      // writeCustom. The cast fails if that field is declared with any other field type.
      writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssueIdsCommunityQuery.Node.$responseFields[1], node.id);
    }
  }
