/*
 * Writes an UpdatedBy value as its typename and username, each paired with the field at the same
 * index of UpdatedBy.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryUpdatedByClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.UpdatedBy updatedBy;

    GetGroupFilteredBoardIssuesCommunityQueryUpdatedByClosure(final GetGroupFilteredBoardIssuesCommunityQuery.UpdatedBy updatedBy) {
      this.updatedBy = updatedBy;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.UpdatedBy.$responseFields[1], updatedBy.username);
    }
  }
