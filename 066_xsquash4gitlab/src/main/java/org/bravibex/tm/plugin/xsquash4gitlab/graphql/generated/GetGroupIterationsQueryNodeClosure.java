/*
 * Writes one descendant node back through a response writer: its type name, then its full path as
 * a custom-typed value, and then its fragment fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupIterationsQuery.Node node;
  
  GetGroupIterationsQueryNodeClosure(final GetGroupIterationsQuery.Node node) {
    this.node = node;
  }
  
  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIterationsQuery.Node.$responseFields[0], this.node.__typename);
    writer.writeCustom((ResponseField.CustomTypeField)GetGroupIterationsQuery.Node.$responseFields[1], this.node.fullPath);
    // Unlike a group, a node writes no nested descendant groups, so its fragment fields follow the
    // full path directly.
    this.node.fragments.marshaller().marshal(writer);
  }
}
