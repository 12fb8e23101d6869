/*
 * Serializes one DesignCollection back into a response by writing its fields in the same order as
 * its $responseFields table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.DesignCollection collection;

  GetIssueByIdQueryDesignCollectionClosure(GetIssueByIdQuery.DesignCollection collection) {
    this.collection = collection;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueByIdQuery.DesignCollection.$responseFields[0], collection.__typename);
    // Field 1 is the nested project; its fields are not written here, because the project's own
    // marshaller is passed on and writes them itself.
    writer.writeObject(GetIssueByIdQuery.DesignCollection.$responseFields[1], collection.project.marshaller());
  }
}
