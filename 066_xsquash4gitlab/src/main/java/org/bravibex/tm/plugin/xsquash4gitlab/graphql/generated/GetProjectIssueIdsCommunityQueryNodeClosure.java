/*
 * Writes one issue node back out: its typename as a plain string and its id as a custom scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectIssueIdsCommunityQuery.Node node;

  GetProjectIssueIdsCommunityQueryNodeClosure(final GetProjectIssueIdsCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssueIdsCommunityQuery.Node.$responseFields[0], node.__typename);
    // The descriptor is cast to CustomTypeField because writeCustom takes that type; the cast
    // fails at runtime if $responseFields[1] is declared as another field kind.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssueIdsCommunityQuery.Node.$responseFields[1],
        node.id);
  }
}
