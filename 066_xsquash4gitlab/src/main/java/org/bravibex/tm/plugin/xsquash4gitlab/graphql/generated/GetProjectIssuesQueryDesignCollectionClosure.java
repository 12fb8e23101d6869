/*
 * Writes one DesignCollection into a GraphQL response writer: the __typename string goes first,
 * then the nested project object is handed to that project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  GetProjectIssuesQueryDesignCollectionClosure(GetProjectIssuesQuery.DesignCollection collection) {
    this.collection = collection;
  }

  final GetProjectIssuesQuery.DesignCollection collection;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.DesignCollection.$responseFields[0],collection.__typename);
    // Index 1 of $responseFields matches the project field; the nested object writes its own
    // fields through the marshaller it returns.
    writer.writeObject(GetProjectIssuesQuery.DesignCollection.$responseFields[1],collection.project.marshaller());
  }
}
