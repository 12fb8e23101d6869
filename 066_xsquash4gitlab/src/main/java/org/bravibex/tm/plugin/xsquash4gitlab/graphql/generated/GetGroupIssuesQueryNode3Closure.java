/*
 * Serializes a GetGroupIssuesQuery.Node3 into a response: the typename as a string, then the id as
 * a custom scalar, then the body as a plain string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryNode3Closure implements ResponseFieldMarshaller {
    final GetGroupIssuesQuery.Node3 node3;

    GetGroupIssuesQueryNode3Closure(GetGroupIssuesQuery.Node3 node3) {
      this.node3 = node3;
    }

    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupIssuesQuery.Node3.$responseFields[0], node3.__typename);
      // The cast requires $responseFields[1] to be declared as a CustomTypeField; otherwise it
      // throws ClassCastException and the id is not written.
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Node3.$responseFields[1], node3.id);
      writer.writeString(GetGroupIssuesQuery.Node3.$responseFields[2], node3.body);
    }
  }
