/*
 * Writes the query's root Data object back into response form; it holds a single field, the group,
 * which is marshalled through the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Data data;

  GetGroupBoardScopeQueryDataClosure(final GetGroupBoardScopeQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Index 0 is the only response field of Data; a null group is written as null instead of
    // calling marshaller().
    writer.writeObject(GetGroupBoardScopeQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
