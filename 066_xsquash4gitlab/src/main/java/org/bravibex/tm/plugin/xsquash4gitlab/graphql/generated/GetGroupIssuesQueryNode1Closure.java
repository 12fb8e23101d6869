/*
 * Serializes a GetGroupIssuesQuery.Node1 into a response by writing its typename and title strings
 * through the supplied ResponseWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryNode1Closure implements ResponseFieldMarshaller {
    final GetGroupIssuesQuery.Node1 node1;

    GetGroupIssuesQueryNode1Closure(GetGroupIssuesQuery.Node1 node1) {
      this.node1 = node1;
    }

    public void marshal(ResponseWriter writer) {
      // Each value pairs with the descriptor at the same index of $responseFields, so this order
      // must match that array.
      writer.writeString(GetGroupIssuesQuery.Node1.$responseFields[0], node1.__typename);
      writer.writeString(GetGroupIssuesQuery.Node1.$responseFields[1], node1.title);
    }
  }
