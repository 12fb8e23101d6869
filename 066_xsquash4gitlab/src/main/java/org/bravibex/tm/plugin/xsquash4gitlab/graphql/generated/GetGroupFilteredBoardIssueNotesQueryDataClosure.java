/*
 * Writes the query's top-level Data by emitting its single group field at response index 0,
 * leaving the group's contents to the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Data;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryDataClosure implements ResponseFieldMarshaller {
  final Data data;

  GetGroupFilteredBoardIssueNotesQueryDataClosure(final Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null group is written as a null object instead of being dereferenced.
    writer.writeObject(Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
