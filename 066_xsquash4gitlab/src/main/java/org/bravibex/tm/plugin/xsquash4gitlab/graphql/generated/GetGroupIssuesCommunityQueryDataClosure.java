/*
 * Marshals the top-level Data of the group issues query by writing its single group field as an
 * object, delegating to the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryDataClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Data data;

  GetGroupIssuesCommunityQueryDataClosure(final GetGroupIssuesCommunityQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A missing group is written as a null object, so marshaller() is never called on null.
    writer.writeObject(GetGroupIssuesCommunityQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
  }
}
