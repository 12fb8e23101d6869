/*
 * Serializes a DesignCollection into a response writer. The type name goes into the first declared
 * response field. The nested project goes into the second, serialized through the marshaller that
 * the project itself supplies.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryDesignCollectionClosure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.DesignCollection collection;

    GetProjectFilteredBoardIssuesQueryDesignCollectionClosure(
        GetProjectFilteredBoardIssuesQuery.DesignCollection collection) {
      this.collection = collection;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetProjectFilteredBoardIssuesQuery.DesignCollection.$responseFields[0], collection.__typename);
      // The nested object is not written field by field here: the writer is handed the project's
      // own marshaller, which writes the project's fields.
      writer.writeObject(GetProjectFilteredBoardIssuesQuery.DesignCollection.$responseFields[1], collection.project.marshaller());
    }
}
