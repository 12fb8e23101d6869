/*
 * Writes a Group back out as response fields, in the order of Group.$responseFields: typename, id
 * as a custom scalar, then the nested epics object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupEpicsQueryGroupClosure implements ResponseFieldMarshaller  {
  final GetGroupEpicsQuery.Group group;

  GetGroupEpicsQueryGroupClosure(final GetGroupEpicsQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index must match the field order in $responseFields, or values are written under the
    // wrong field names.
    writer.writeString(GetGroupEpicsQuery.Group.$responseFields[0], group.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupEpicsQuery.Group.$responseFields[1], group.id);
    // When epics is null, a null marshaller is written instead of calling marshaller() on null;
    // otherwise the Epics marshaller writes the nested object.
    writer.writeObject(GetGroupEpicsQuery.Group.$responseFields[2], group.epics != null ? group.epics.marshaller() : null);
  }
}
