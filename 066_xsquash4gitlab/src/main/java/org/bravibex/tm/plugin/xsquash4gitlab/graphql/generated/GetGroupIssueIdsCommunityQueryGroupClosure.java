/*
 * Serializes one Group into response form: its type name and path as strings, then its issues
 * object through the Issues marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsCommunityQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupIssueIdsCommunityQuery.Group group;

  GetGroupIssueIdsCommunityQueryGroupClosure(final GetGroupIssueIdsCommunityQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssueIdsCommunityQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupIssueIdsCommunityQuery.Group.$responseFields[1], group.path);
    // Writes follow the index order of Group.$responseFields; null issues become an explicit null
    // instead of a marshaller() call.
    writer.writeObject(GetGroupIssueIdsCommunityQuery.Group.$responseFields[2], group.issues != null ? group.issues.marshaller() : null);
  }
}
