/*
 * Serializes one DesignCollection into an Apollo ResponseWriter, writing its type name as a string
 * and then handing its project to the project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesQuery.DesignCollection collection;

  GetGroupIssuesQueryDesignCollectionClosure( GetGroupIssuesQuery.DesignCollection collection )
  {
    this.collection = collection;
  }


  public void marshal(ResponseWriter writer)
  {
    writer.writeString(GetGroupIssuesQuery.DesignCollection.$responseFields[0], this.collection.__typename);
    // Field slot 1 is the nested project object, so it is written through the project's marshaller
    // rather than field by field.
    writer.writeObject(GetGroupIssuesQuery.DesignCollection.$responseFields[1], this.collection.project.marshaller());
  }
}
