/*
 * Writes the query's top-level data object, which holds a single board list field, and hands the
 * nested content to the board list's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsCommunityQueryDataClosure implements ResponseFieldMarshaller {
    final GetBoardListIssueIdsCommunityQuery.Data data;
    GetBoardListIssueIdsCommunityQueryDataClosure(final GetBoardListIssueIdsCommunityQuery.Data data) {
      this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // A null board list is written as a null field instead of calling its marshaller.
      writer.writeObject(GetBoardListIssueIdsCommunityQuery.Data.$responseFields[0], data.boardList != null ? data.boardList.marshaller() : null);
    }
  }
