/*
 * Serializes the query data by writing its project field through a ResponseWriter, with the nested
 * content produced by the project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardsQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectBoardsQuery.Data data;

  GetProjectBoardsQueryDataClosure(final GetProjectBoardsQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null project is handed to the writer as null rather than dereferenced to get a marshaller.
    writer.writeObject(GetProjectBoardsQuery.Data.$responseFields[0],data.project != null?data.project.marshaller():null);
    }
  }
