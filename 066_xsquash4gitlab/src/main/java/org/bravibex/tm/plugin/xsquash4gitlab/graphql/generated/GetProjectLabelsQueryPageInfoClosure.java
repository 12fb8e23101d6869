/*
 * Writes a pagination block into a response writer: its typename, whether another page exists, and
 * the cursor that ends the current page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectLabelsQueryPageInfoClosure implements ResponseFieldMarshaller {

  final GetProjectLabelsQuery.PageInfo pageInfo;

  GetProjectLabelsQueryPageInfoClosure(final GetProjectLabelsQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString( GetProjectLabelsQuery.PageInfo.$responseFields[0], pageInfo.__typename );
    // Each value is paired with its position in PageInfo.$responseFields, so reordering either
    // side writes a value under the wrong field.
    writer.writeBoolean( GetProjectLabelsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage );
    writer.writeString( GetProjectLabelsQuery.PageInfo.$responseFields[2], pageInfo.endCursor );
  }
}
