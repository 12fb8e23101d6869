/*
 * Writes the top-level response Data, which holds a single field, the group object, and leaves the
 * group's contents to the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Data data;

  GetGroupFilteredBoardIssuesQueryDataClosure(final GetGroupFilteredBoardIssuesQuery.Data data) {
    this.data = data;
  }

  @Override public void marshal(ResponseWriter writer) {
    // A null group is written as a null object instead of being dereferenced.
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Data.$responseFields[0],
        data.group != null ? data.group.marshaller() : null);
  }
}
