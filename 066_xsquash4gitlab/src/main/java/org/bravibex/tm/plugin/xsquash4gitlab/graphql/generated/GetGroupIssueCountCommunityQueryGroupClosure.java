/*
 * Serializes a Group response object into a response writer: its type name and path as strings,
 * then its nested issues object. The descriptors at positions 0 to 2 of Group.$responseFields are
 * used in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueCountCommunityQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupIssueCountCommunityQuery.Group group;

  GetGroupIssueCountCommunityQueryGroupClosure(final GetGroupIssueCountCommunityQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssueCountCommunityQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupIssueCountCommunityQuery.Group.$responseFields[1], group.path);
    // Issues is a nested object, so a non-null value delegates to the Issues marshaller. A null
    // value is written as a null object.
    writer.writeObject(GetGroupIssueCountCommunityQuery.Group.$responseFields[2], group.issues != null ? group.issues.marshaller() : null);
  }
}
