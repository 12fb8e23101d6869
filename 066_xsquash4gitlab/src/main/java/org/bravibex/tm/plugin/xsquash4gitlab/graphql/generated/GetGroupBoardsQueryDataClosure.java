/*
 * Writes a group boards query's top-level data back out through a ResponseWriter, handing the
 * nested group object to the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardsQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupBoardsQuery.Data data;

  GetGroupBoardsQueryDataClosure(final GetGroupBoardsQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null group is written as a null object rather than skipped, paired with the first entry of
    // the Data response field table.
    writer.writeObject(GetGroupBoardsQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);

  }
}
