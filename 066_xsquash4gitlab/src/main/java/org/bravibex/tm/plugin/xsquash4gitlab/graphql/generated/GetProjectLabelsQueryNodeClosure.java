/*
 * Writes one label node back into a response writer: its typename, id and title, each paired with
 * its entry in the Node response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectLabelsQueryNodeClosure implements ResponseFieldMarshaller {

  final GetProjectLabelsQuery.Node node;

  GetProjectLabelsQueryNodeClosure(final GetProjectLabelsQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString( GetProjectLabelsQuery.Node.$responseFields[0], node.__typename );
    // writeCustom takes a CustomTypeField, so the entry at index 1 is cast, and a
    // ClassCastException follows if that entry is of another kind; indexes 0 to 2 must match the
    // order of $responseFields.
    writer.writeCustom( (ResponseField.CustomTypeField) GetProjectLabelsQuery.Node.$responseFields[1], node.id );
    writer.writeString( GetProjectLabelsQuery.Node.$responseFields[2], node.title );
  }
}
