/*
 * Writes one Node4 value (a note) back out through a ResponseWriter as three fields: typename, id
 * and body. Each value is paired with the field at the same index of Node4.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryNode4Closure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Node4 node4;

    GetGroupFilteredBoardIssuesCommunityQueryNode4Closure(final GetGroupFilteredBoardIssuesCommunityQuery.Node4 node4) {
      this.node4 = node4;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node4.$responseFields[0], node4.__typename);
      // The id is written with writeCustom, so $responseFields[1] must be a CustomTypeField or the
      // cast throws ClassCastException before anything is written for it.
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Node4.$responseFields[1], node4.id);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node4.$responseFields[2], node4.body);
    }
  }
