/*
 * Writes the query's top-level Data, which has a single object field holding the group.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryDataClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryDataClosure(final GetGroupIssuesQuery.Data data) {
    this.data = data;
  }

  final GetGroupIssuesQuery.Data data;

  @Override
  public void marshal(ResponseWriter writer) {
    // A missing group is written as a null object. Calling marshaller() on a null group would
    // instead throw NullPointerException.
    writer.writeObject(GetGroupIssuesQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
