/*
 * Writes the top-level Data of the query. Its single field is boardList, which is written as a
 * nested object through that value's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Data owner;

  GetBoardListIssuesCommunityQueryDataClosure(final GetBoardListIssuesCommunityQuery.Data owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null boardList is written as null rather than dereferenced, so a response with no board
    // list still marshals.
    writer.writeObject(GetBoardListIssuesCommunityQuery.Data.$responseFields[0], owner.boardList != null ? owner.boardList.marshaller() : null);
  }
}
