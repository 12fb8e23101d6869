/*
 * Serializes a PageInfo into a ResponseWriter as three fields in descriptor order: the type name,
 * the hasNextPage flag and the endCursor string used for cursor paging.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsQueryPageInfoClosure implements ResponseFieldMarshaller {
      final GetGroupIssueIdsQuery.PageInfo pageInfo;

      GetGroupIssueIdsQueryPageInfoClosure(final GetGroupIssueIdsQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
      }

      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupIssueIdsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
        // hasNextPage goes through writeBoolean, while the type name and endCursor are written as
        // strings.
        writer.writeBoolean(GetGroupIssueIdsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
        // endCursor is written as a string with no null check.
        writer.writeString(GetGroupIssueIdsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
      }
    }
