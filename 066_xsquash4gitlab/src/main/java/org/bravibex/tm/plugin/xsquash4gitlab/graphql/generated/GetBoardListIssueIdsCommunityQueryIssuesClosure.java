/*
 * Writes an issues connection into a response in the order of the issues response field array: its
 * type name, then its page info object, then its list of nodes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
    final GetBoardListIssueIdsCommunityQuery.Issues issues;
    GetBoardListIssueIdsCommunityQueryIssuesClosure(final GetBoardListIssueIdsCommunityQuery.Issues issues) {
      this.issues = issues;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetBoardListIssueIdsCommunityQuery.Issues.$responseFields[0], issues.__typename);
      writer.writeObject(GetBoardListIssueIdsCommunityQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
      // The writer supplies the nodes list to NodesListWriter, which marshals each node object in
      // turn through that node's own marshaller.
      writer.writeList(GetBoardListIssueIdsCommunityQuery.Issues.$responseFields[2], issues.nodes, new NodesListWriter(GetBoardListIssueIdsCommunityQueryIssuesClosure.this));
    }
  }
