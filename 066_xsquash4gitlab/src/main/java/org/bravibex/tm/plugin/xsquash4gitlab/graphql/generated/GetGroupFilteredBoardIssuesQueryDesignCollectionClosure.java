/*
 * Writes a DesignCollection back into a response: the typename goes out as a string, then the
 * nested project is handed to its own marshaller, with field descriptors taken from the class's
 * response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.DesignCollection collection;

  GetGroupFilteredBoardIssuesQueryDesignCollectionClosure(GetGroupFilteredBoardIssuesQuery.DesignCollection collection) {
    this.collection = collection;
  }

  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.DesignCollection.$responseFields[0], collection.__typename);
    // Index 1 is the project field, written after the typename at index 0; the project object
    // supplies its own marshaller for its nested fields.
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.DesignCollection.$responseFields[1], collection.project.marshaller());
  }
}
