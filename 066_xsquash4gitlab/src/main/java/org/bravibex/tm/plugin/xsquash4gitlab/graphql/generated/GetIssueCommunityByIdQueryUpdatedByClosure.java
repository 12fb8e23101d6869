/*
 * Writes a GetIssueCommunityByIdQuery.UpdatedBy to an Apollo ResponseWriter. Its __typename and
 * username are emitted as strings, keyed by the matching entries of UpdatedBy.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetIssueCommunityByIdQuery.UpdatedBy updatedBy;

  GetIssueCommunityByIdQueryUpdatedByClosure(final GetIssueCommunityByIdQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  /**
   * The writes are positional: descriptor 0 pairs with __typename and descriptor 1 pairs with
   * username, so changing either array order without the other swaps the output fields.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueCommunityByIdQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    writer.writeString(GetIssueCommunityByIdQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
