/*
 * Writes an Epic as two strings, its type name and then its title, at indices 0 and 1 of
 * Epic.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryEpicClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryEpicClosure(final GetGroupIssuesQuery.Epic epic) {
    this.epic = epic;
  }

  final GetGroupIssuesQuery.Epic epic;

  @Override
  public void marshal(ResponseWriter writer) {
    // The writer is given a field descriptor rather than a name. Swapping these two indices would
    // put the title under the type-name field.
    writer.writeString(GetGroupIssuesQuery.Epic.$responseFields[0], epic.__typename);
    writer.writeString(GetGroupIssuesQuery.Epic.$responseFields[1], epic.title);
  }
}
