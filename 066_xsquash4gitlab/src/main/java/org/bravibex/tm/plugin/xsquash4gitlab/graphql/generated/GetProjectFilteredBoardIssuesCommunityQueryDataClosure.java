/*
 * Marshals the query's top-level Data by writing its project as a nested object under response
 * field 0, the only field written here.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Data;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryDataClosure implements ResponseFieldMarshaller {

  final Data data;

  GetProjectFilteredBoardIssuesCommunityQueryDataClosure(final Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null project is written as a null object; otherwise the project's own marshaller writes
    // its fields, so marshalling goes down from this point into the nested types.
    writer.writeObject(Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
  }
}
