/*
 * Writes a group back through a response writer in field order. The type name comes first, then
 * the full path as a custom-typed value, then the nested descendant groups, and finally the
 * fragment fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupIterationsQuery.Group group;
  
  GetGroupIterationsQueryGroupClosure(final GetGroupIterationsQuery.Group group) {
    this.group = group;
  }
  
  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIterationsQuery.Group.$responseFields[0], this.group.__typename);
    writer.writeCustom((ResponseField.CustomTypeField)GetGroupIterationsQuery.Group.$responseFields[1], this.group.fullPath);
    // A null descendant-groups value is written as a null object instead of calling its
    // marshaller, which avoids dereferencing null.
    writer.writeObject(GetGroupIterationsQuery.Group.$responseFields[2], (this.group.descendantGroups != null) ? 
        this.group.descendantGroups
        .marshaller() : null);
    // The fragments marshal into this same writer, so their fields are written alongside the
    // group's own fields.
    this.group.fragments.marshaller().marshal(writer);
  }
}
