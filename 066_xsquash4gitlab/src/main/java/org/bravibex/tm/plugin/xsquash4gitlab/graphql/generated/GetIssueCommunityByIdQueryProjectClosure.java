/*
 * Writes a GetIssueCommunityByIdQuery.Project to an Apollo ResponseWriter as two string fields.
 * Each value uses the descriptor at the same position in Project.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryProjectClosure implements ResponseFieldMarshaller {
  final GetIssueCommunityByIdQuery.Project project;

  GetIssueCommunityByIdQueryProjectClosure(final GetIssueCommunityByIdQuery.Project project) {
    this.project = project;
  }

  /**
   * Index 0 carries __typename and index 1 carries path, so the writes must stay aligned with the
   * descriptor array order.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueCommunityByIdQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetIssueCommunityByIdQuery.Project.$responseFields[1], project.path);
  }
}
