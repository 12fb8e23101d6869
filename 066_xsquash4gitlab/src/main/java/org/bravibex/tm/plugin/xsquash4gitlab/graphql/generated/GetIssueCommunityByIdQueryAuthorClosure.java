/*
 * Writes an Author back out as two string fields, __typename then username, at indices 0 and 1 of
 * Author's $responseFields array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryAuthorClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryAuthorClosure(GetIssueCommunityByIdQuery.Author author) {
    this.author = author;
  }

  final GetIssueCommunityByIdQuery.Author author;

  /**
   * author is dereferenced without a null check, so it must be non-null whenever marshal runs.
   */
  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "__typename" */
    writer.writeString(GetIssueCommunityByIdQuery.Author.$responseFields[0], author.__typename);
    /* writing field "username" */
    writer.writeString(GetIssueCommunityByIdQuery.Author.$responseFields[1], author.username);
  }
}
