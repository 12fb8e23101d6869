/*
 * Writes the top-level query data. The data holds one field, the board list object, which is
 * written through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryDataClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryDataClosure(final GetBoardListIssuesQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // A null board list is written as null, so marshaller() is not called on it.
    writer.writeObject(GetBoardListIssuesQuery.Data.$responseFields[0],data.boardList != null?data.boardList.marshaller():null);
  }

  final GetBoardListIssuesQuery.Data data;
}
