/*
 * Writes the top-level query Data through a ResponseWriter; it has a single field, project, which
 * is written as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Data data;

  GetProjectFilteredBoardIssueIdsCommunityQueryDataClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // When project is null a null object is written; otherwise Project's marshaller writes its
    // fields, which in turn write board, lists and further down the tree.
    writer.writeObject(GetProjectFilteredBoardIssueIdsCommunityQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
  }
}
