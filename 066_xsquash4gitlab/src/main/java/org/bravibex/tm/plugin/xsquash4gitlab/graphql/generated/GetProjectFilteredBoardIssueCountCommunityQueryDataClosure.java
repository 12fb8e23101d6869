/*
 * Writes the top-level Data object into a ResponseWriter, emitting only the project field found at
 * index 0 of Data's $responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueCountCommunityQuery.Data data;

  GetProjectFilteredBoardIssueCountCommunityQueryDataClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Passes null when project is missing instead of calling marshaller() on it, which would throw
    // a NullPointerException.
    writer.writeObject(GetProjectFilteredBoardIssueCountCommunityQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
  }
}
