/*
 * Writes an Epic value to an Apollo ResponseWriter as two strings, its type name and title. Each
 * is paired with the response field at the matching index of Epic.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryEpicClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Epic epic;

  GetProjectIssuesQueryEpicClosure(final GetProjectIssuesQuery.Epic epic) {
    this.epic = epic;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Epic.$responseFields[0], epic.__typename);
    writer.writeString(GetProjectIssuesQuery.Epic.$responseFields[1], epic.title);
  }
}
