/*
 * Serializes a Lists object in the order of indexes 0 and 1 of Lists.$responseFields: its type
 * name, then its nodes as a list written element by element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryListsClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.Lists lists;
  
  GetGroupFilteredBoardIssueIdsQueryListsClosure(final GetGroupFilteredBoardIssueIdsQuery.Lists lists) {
    this.lists = lists;
  }
  
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.Lists.$responseFields[0], lists.__typename);
    // GetGroupFilteredBoardIssueIdsQueryListsClosure1x1 receives this marshaller and writes each
    // node through that node's own marshaller.
    writer.writeList(GetGroupFilteredBoardIssueIdsQuery.Lists.$responseFields[1], lists.nodes, new GetGroupFilteredBoardIssueIdsQueryListsClosure1x1(GetGroupFilteredBoardIssueIdsQueryListsClosure.this));
  }
}
