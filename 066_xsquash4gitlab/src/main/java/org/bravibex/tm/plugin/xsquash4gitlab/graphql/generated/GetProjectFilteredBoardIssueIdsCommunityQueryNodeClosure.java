/*
 * Writes one board list node through a ResponseWriter: its type name, its id as a custom scalar,
 * and then its issues connection as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Node node;

  GetProjectFilteredBoardIssueIdsCommunityQueryNodeClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.Node.$responseFields[0], node.__typename);
    // Descriptor 1 is cast to CustomTypeField so that writeCustom can use its custom type for the
    // id.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssueIdsCommunityQuery.Node.$responseFields[1], node.id);
    // A null issues value is written as a null object; otherwise the Issues marshaller writes the
    // page info and issue nodes beneath it.
    writer.writeObject(GetProjectFilteredBoardIssueIdsCommunityQuery.Node.$responseFields[2], node.issues != null ? node.issues.marshaller() : null);
  }
}
