/*
 * Marshals a Group into a ResponseWriter in field order. It writes the typename and path as
 * strings, then issues as a nested object produced by the issues' own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Group group;

  GetGroupIssuesCommunityQueryGroupClosure(final GetGroupIssuesCommunityQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupIssuesCommunityQuery.Group.$responseFields[1], group.path);
    // When issues is null, a null object is written, so a group without issues still marshals.
    writer.writeObject(GetGroupIssuesCommunityQuery.Group.$responseFields[2], group.issues != null ? group.issues.marshaller() : null);
  }
}
