/*
 * Writes an Assignees object back out through a ResponseWriter. It writes __typename as a string
 * and then writes the nodes list, delegating each Node2 element to AssigneesNodesWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryAssigneesClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Assignees owner;

  GetBoardListIssuesCommunityQueryAssigneesClosure(final GetBoardListIssuesCommunityQuery.Assignees owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The indices into $responseFields (0 for __typename, 1 for nodes) must follow the order of
    // that array. A wrong index would pair a value with another field's name and type.
    writer.writeString(GetBoardListIssuesCommunityQuery.Assignees.$responseFields[0], owner.__typename);
    // A new AssigneesNodesWriter is built on each marshal call, and this closure is passed to it.
    writer.writeList(GetBoardListIssuesCommunityQuery.Assignees.$responseFields[1], owner.nodes, new AssigneesNodesWriter(this));
  }
}
