/*
 * Serializes page info into a response writer: the type name, whether a next page exists, and the
 * end cursor. Each value is paired with the matching entry of the PageInfo response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/** Writes the fields of the page info. */
class GetProjectMilestonesQueryPageInfoClosure implements ResponseFieldMarshaller {
  /**
   * Held as the reference passed to the constructor and read on each marshal call.
   */
  final GetProjectMilestonesQuery.PageInfo pageInfo;

  GetProjectMilestonesQueryPageInfoClosure(final GetProjectMilestonesQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMilestonesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    writer.writeBoolean(GetProjectMilestonesQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetProjectMilestonesQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
