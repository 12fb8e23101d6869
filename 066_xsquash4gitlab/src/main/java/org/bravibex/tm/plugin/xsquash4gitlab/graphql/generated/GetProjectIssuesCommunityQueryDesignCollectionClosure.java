/*
 * Writes a DesignCollection value: the type name as a string, then its project as a nested object
 * produced by that project's marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.DesignCollection designCollection;

  GetProjectIssuesCommunityQueryDesignCollectionClosure(
      final GetProjectIssuesCommunityQuery.DesignCollection designCollection) {
    this.designCollection = designCollection;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.DesignCollection.$responseFields[0], designCollection.__typename);
    // Unlike the null-checked objects in the other closures, project is dereferenced here with no
    // check, so it must be non-null or marshal throws NullPointerException.
    writer.writeObject(GetProjectIssuesCommunityQuery.DesignCollection.$responseFields[1], designCollection.project.marshaller());
  }
}
