/*
 * Writes a DesignCollection back into an Apollo response: its type name first, then the nested
 * project, whose writing is handed to the project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesQuery.DesignCollection designCollection;

  GetBoardListIssuesQueryDesignCollectionClosure(GetBoardListIssuesQuery.DesignCollection designCollection) {
    this.designCollection = designCollection;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.DesignCollection.$responseFields[0], designCollection.__typename);
    // Index 1 pairs the project field definition with the project's marshaller, so any change to
    // project fields belongs there.
    writer.writeObject(GetBoardListIssuesQuery.DesignCollection.$responseFields[1], designCollection.project.marshaller());
  }
}
