/*
 * Writes a Group in three steps: its type name, its path, and then its issues connection as a
 * nested object built by the Issues marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryGroupClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryGroupClosure(final GetGroupIssuesQuery.Group group) {
    this.group = group;
  }

  final GetGroupIssuesQuery.Group group;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupIssuesQuery.Group.$responseFields[1], group.path);
    // The issues field is null-checked, unlike pageInfo in the Issues writer, so a group without
    // issues writes a null object instead of throwing.
    writer.writeObject(GetGroupIssuesQuery.Group.$responseFields[2], group.issues != null ? group.issues.marshaller() : null);
  }
}
