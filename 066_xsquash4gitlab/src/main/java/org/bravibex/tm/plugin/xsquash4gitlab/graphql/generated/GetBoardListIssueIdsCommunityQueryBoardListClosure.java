/*
 * Writes a board list object back into a response in the order of the board list's response field
 * array: its type name first, then its issues object through the issues value's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsCommunityQueryBoardListClosure implements ResponseFieldMarshaller {
    final GetBoardListIssueIdsCommunityQuery.BoardList boardList;
    GetBoardListIssueIdsCommunityQueryBoardListClosure(final GetBoardListIssueIdsCommunityQuery.BoardList boardList) {
      this.boardList = boardList;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetBoardListIssueIdsCommunityQuery.BoardList.$responseFields[0], boardList.__typename);
      // A missing issues object is written as a null field instead of calling its marshaller.
      writer.writeObject(GetBoardListIssueIdsCommunityQuery.BoardList.$responseFields[1], boardList.issues != null ? boardList.issues.marshaller() : null);
    }
  }
