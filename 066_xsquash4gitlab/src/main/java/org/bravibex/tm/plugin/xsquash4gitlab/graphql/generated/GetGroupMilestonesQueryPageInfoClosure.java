/*
 * Writes a PageInfo through a response writer as three fields: the type name, whether another page
 * follows, and the end cursor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMilestonesQueryPageInfoClosure implements ResponseFieldMarshaller {
    final GetGroupMilestonesQuery.PageInfo pageInfo;

    GetGroupMilestonesQueryPageInfoClosure(final GetGroupMilestonesQuery.PageInfo pageInfo) {
      this.pageInfo = pageInfo;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
      writer.writeString(GetGroupMilestonesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
      // Each value goes to the $responseFields entry at the matching index, so the table and these
      // calls must stay in the same order.
      writer.writeBoolean(GetGroupMilestonesQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
      writer.writeString(GetGroupMilestonesQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
  }
