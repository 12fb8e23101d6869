/*
 * Marshals a Node3 into an Apollo ResponseWriter by writing its typename, id and body against the
 * entries of Node3.$responseFields in index order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryNode3Closure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Node3 node3;

  GetProjectIssuesQueryNode3Closure(final GetProjectIssuesQuery.Node3 node3) {
    this.node3 = node3;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Node3.$responseFields[0], node3.__typename);
    // The id goes through writeCustom, so entry 1 must be a CustomTypeField; otherwise the cast
    // throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Node3.$responseFields[1], node3.id);
    writer.writeString(GetProjectIssuesQuery.Node3.$responseFields[2], node3.body);
  }
}
