/*
 * Writes an Epic as two strings, its type name and its title, taking each field definition from
 * Epic.$responseFields by position.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryEpicClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.Epic epic;

  GetIssueByIdQueryEpicClosure(final GetIssueByIdQuery.Epic epic) {
    this.epic = epic;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Slot 0 is the type name and slot 1 the title, so these indexes must follow the array's
    // order.
    writer.writeString(GetIssueByIdQuery.Epic.$responseFields[0], epic.__typename);
    writer.writeString(GetIssueByIdQuery.Epic.$responseFields[1], epic.title);
  }
}
