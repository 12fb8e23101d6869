/*
 * Writes the top-level Data of the query. Its single group field goes out as a nested object
 * through the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesCommunityQuery.Data data;

  GetGroupFilteredBoardIssuesCommunityQueryDataClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // When group is null, null is written for the field, so marshaller is never called on a
    // missing group.
    writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
