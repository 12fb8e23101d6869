/*
 * Serializes the pagination info for the board list: its type name, whether another page exists,
 * and the cursor that marks the end of this page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardsQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectBoardsQuery.PageInfo pageInfo;

  GetProjectBoardsQueryPageInfoClosure(final GetProjectBoardsQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
      // Each index must match the value written beside it, since the writer takes the field
      // description from $responseFields by position.
      writer.writeBoolean(GetProjectBoardsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
      writer.writeString(GetProjectBoardsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
  }
