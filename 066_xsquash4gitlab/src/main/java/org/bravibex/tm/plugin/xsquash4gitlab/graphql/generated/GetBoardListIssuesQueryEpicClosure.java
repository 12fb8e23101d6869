/*
 * Writes an Epic object as two strings, its type name and its title. They go under entries 0 and 1
 * of Epic.$responseFields, in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryEpicClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryEpicClosure(final GetBoardListIssuesQuery.Epic epic) {
    this.epic = epic;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Has the same two-field layout as the author and iteration cadence writers; only the second
    // value differs.
    writer.writeString(GetBoardListIssuesQuery.Epic.$responseFields[0],epic.__typename);
    writer.writeString(GetBoardListIssuesQuery.Epic.$responseFields[1],epic.title);
  }

  final GetBoardListIssuesQuery.Epic epic;
}
