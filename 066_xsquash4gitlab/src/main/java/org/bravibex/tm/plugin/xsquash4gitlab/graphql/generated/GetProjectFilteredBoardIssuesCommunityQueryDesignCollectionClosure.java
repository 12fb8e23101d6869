/*
 * Marshals a DesignCollection into a response writer: its type name as a string under field 0,
 * then its project as a nested object under field 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.DesignCollection;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryDesignCollectionClosure implements ResponseFieldMarshaller {

  final DesignCollection designCollection;

  GetProjectFilteredBoardIssuesCommunityQueryDesignCollectionClosure(final DesignCollection designCollection) {
    this.designCollection = designCollection;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(DesignCollection.$responseFields[0], designCollection.__typename);
    // Unlike the board and data marshallers, this one does not null-check project, so a
    // DesignCollection whose project is null throws NullPointerException here; project must be set
    // before marshalling.
    writer.writeObject(DesignCollection.$responseFields[1], designCollection.project.marshaller());
  }
}
