/*
 * Serializes a GetGroupIssuesQuery.Node2 into a response by writing its typename and name strings
 * through the supplied ResponseWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryNode2Closure implements ResponseFieldMarshaller {
    final GetGroupIssuesQuery.Node2 node2;

    GetGroupIssuesQueryNode2Closure(GetGroupIssuesQuery.Node2 node2) {
      this.node2 = node2;
    }

    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupIssuesQuery.Node2.$responseFields[0], node2.__typename);
      // The name goes under index 1, after the typename at index 0; swapping indexes would write
      // each value under the other's field.
      writer.writeString(GetGroupIssuesQuery.Node2.$responseFields[1], node2.name);
    }
  }
