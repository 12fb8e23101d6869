/*
 * Writes the top-level Data value, whose single project field goes out as a nested object through
 * the project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Data data;

  GetProjectIssuesCommunityQueryDataClosure(final GetProjectIssuesCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // A null project is passed as a null marshaller instead of being dereferenced, so a missing
    // project does not throw here.
    writer.writeObject(GetProjectIssuesCommunityQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
  }
}
