/*
 * Serializes one issue Node into response form as its type name plus its id.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupIssueIdsCommunityQuery.Node node;

  GetGroupIssueIdsCommunityQueryNodeClosure(final GetGroupIssueIdsCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssueIdsCommunityQuery.Node.$responseFields[0], node.__typename);
    // The id is written with writeCustom, so entry 1 of the field array must be a CustomTypeField;
    // any other field type makes the cast throw.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssueIdsCommunityQuery.Node.$responseFields[1], node.id);
  }
}
