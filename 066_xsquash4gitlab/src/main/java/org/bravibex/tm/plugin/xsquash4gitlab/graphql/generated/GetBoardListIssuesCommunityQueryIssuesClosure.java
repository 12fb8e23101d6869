/*
 * Writes an Issues object in three steps: __typename, the nested pageInfo object, and then the
 * nodes list. The list elements are handed one by one to IssuesNodesWriter, which marshals each
 * Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Issues owner;

  GetBoardListIssuesCommunityQueryIssuesClosure(final GetBoardListIssuesCommunityQuery.Issues owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.Issues.$responseFields[0], owner.__typename);
    // pageInfo is dereferenced without a null check, so owner.pageInfo must be non-null or marshal
    // throws NullPointerException.
    writer.writeObject(GetBoardListIssuesCommunityQuery.Issues.$responseFields[1], owner.pageInfo.marshaller());
    // Index 2 must be the nodes field. A new IssuesNodesWriter is created on each call, and this
    // closure is passed to it.
    writer.writeList(GetBoardListIssuesCommunityQuery.Issues.$responseFields[2], owner.nodes, new IssuesNodesWriter(this));
  }
}
