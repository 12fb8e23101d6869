/*
 * Writes a query response Data object back out through the response writer; its one field,
 * project, goes out as a nested object delegated to the project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectIssueIdsCommunityQuery.Data data;

  GetProjectIssueIdsCommunityQueryDataClosure(final GetProjectIssueIdsCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null project is written as a null object instead of being dereferenced.
    writer.writeObject(GetProjectIssueIdsCommunityQuery.Data.$responseFields[0],
        data.project != null ? data.project.marshaller() : null);
  }
}
