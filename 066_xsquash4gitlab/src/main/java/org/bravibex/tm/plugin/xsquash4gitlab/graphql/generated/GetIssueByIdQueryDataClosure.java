/*
 * Writes the query's top-level data, which has a single field, the issue object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryDataClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.Data data;

  GetIssueByIdQueryDataClosure(final GetIssueByIdQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A missing issue is written as null. Otherwise the issue's own marshaller writes its nested
    // fields.
    writer.writeObject(GetIssueByIdQuery.Data.$responseFields[0], data.issue != null ? data.issue.marshaller() : null);
  }
}
