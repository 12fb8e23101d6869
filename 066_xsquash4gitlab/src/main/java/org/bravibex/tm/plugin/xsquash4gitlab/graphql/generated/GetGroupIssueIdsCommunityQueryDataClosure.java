/*
 * Serializes the query's top-level data into response form through an Apollo ResponseWriter,
 * writing its one group field via the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupIssueIdsCommunityQuery.Data data;

  GetGroupIssueIdsCommunityQueryDataClosure(final GetGroupIssueIdsCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A missing group is written as an explicit null rather than skipped.
    writer.writeObject(GetGroupIssueIdsCommunityQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
