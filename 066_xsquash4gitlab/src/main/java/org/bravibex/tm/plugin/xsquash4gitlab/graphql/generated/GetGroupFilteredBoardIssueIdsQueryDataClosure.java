/*
 * Serializes the query's top-level Data by writing its single group field, at index 0 of the
 * response fields, as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.Data data;
  
  GetGroupFilteredBoardIssueIdsQueryDataClosure(final GetGroupFilteredBoardIssueIdsQuery.Data data) {
    this.data = data;
  }
  
  public void marshal(ResponseWriter writer) {
    // A null group is written as a null object instead of calling its marshaller.
    writer.writeObject(GetGroupFilteredBoardIssueIdsQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
