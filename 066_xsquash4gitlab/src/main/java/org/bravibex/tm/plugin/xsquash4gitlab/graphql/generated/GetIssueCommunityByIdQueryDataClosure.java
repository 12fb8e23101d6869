/*
 * Writes the top-level query data, whose only field is issue, as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryDataClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryDataClosure(GetIssueCommunityByIdQuery.Data data) {
    this.data = data;
  }

  final GetIssueCommunityByIdQuery.Data data;

  /**
   * A null issue is passed to the writer as null and is never dereferenced; otherwise the issue
   * supplies its own marshaller for its nested fields.
   */
  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "issue" */
    writer.writeObject(GetIssueCommunityByIdQuery.Data.$responseFields[0], data.issue != null ? data.issue.marshaller() : null);
  }
}
