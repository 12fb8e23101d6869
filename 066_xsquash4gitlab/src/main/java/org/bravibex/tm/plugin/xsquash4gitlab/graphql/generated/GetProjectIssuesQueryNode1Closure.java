/*
 * Marshals a Node1 into an Apollo ResponseWriter: the constructor captures the node, and marshal
 * writes its two fields as strings.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryNode1Closure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Node1 node1;

  GetProjectIssuesQueryNode1Closure(final GetProjectIssuesQuery.Node1 node1) {
    this.node1 = node1;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Each index pairs a value with the descriptor at that position in Node1.$responseFields, here
    // 0 for __typename and 1 for title.
    writer.writeString(GetProjectIssuesQuery.Node1.$responseFields[0], node1.__typename);
    writer.writeString(GetProjectIssuesQuery.Node1.$responseFields[1], node1.title);
  }
}
