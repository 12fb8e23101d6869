/*
 * Serializes the issue count query's top-level Data object, whose single field is the group, into
 * a response writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueCountCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupIssueCountCommunityQuery.Data data;

  GetGroupIssueCountCommunityQueryDataClosure(final GetGroupIssueCountCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null group is written as a null object. Otherwise the group's own marshaller writes its
    // nested fields.
    writer.writeObject(GetGroupIssueCountCommunityQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
