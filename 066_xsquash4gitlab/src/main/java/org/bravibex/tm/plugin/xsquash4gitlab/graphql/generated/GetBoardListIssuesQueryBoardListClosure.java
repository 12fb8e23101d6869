/*
 * Writes a BoardList object: the type name as a string, then the issues object. The issues object
 * is written through its own marshaller, so the write descends into the Issues writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryBoardListClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryBoardListClosure(final GetBoardListIssuesQuery.BoardList boardList) {
    this.boardList = boardList;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.BoardList.$responseFields[0],boardList.__typename);
    // A missing issues value is written as a null object, so marshaller() is never called on null.
    writer.writeObject(GetBoardListIssuesQuery.BoardList.$responseFields[1],boardList.issues != null?boardList.issues.marshaller():null);
  }

  final GetBoardListIssuesQuery.BoardList boardList;
}
