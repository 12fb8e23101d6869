/*
 * Writes the query's root Data through a ResponseWriter. Its only field, group, is written as a
 * nested object using the Group value's own marshaller, with the descriptor taken from
 * Data.$responseFields[0].
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Data data;

  GetGroupFilteredBoardIssueCountCommunityQueryDataClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // When group is null, a null object is written instead of calling marshaller() on it.
    writer.writeObject(GetGroupFilteredBoardIssueCountCommunityQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
