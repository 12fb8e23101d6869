/*
 * Writes a Lists connection through a ResponseWriter: its type name, then its nodes as a list.
 * Every element is written as an object by that Node's own marshaller, which goes on to write each
 * node's issues.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryListsClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Lists lists;

  GetProjectFilteredBoardIssueIdsCommunityQueryListsClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Lists lists) {
    this.lists = lists;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.Lists.$responseFields[0], lists.__typename);
    // lists.nodes is handed to writeList as it is; the ListWriter below only iterates the items it
    // is given and casts each one to Node.
    writer.writeList(GetProjectFilteredBoardIssueIdsCommunityQuery.Lists.$responseFields[1], lists.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object $item : items) {
          listItemWriter.writeObject(((GetProjectFilteredBoardIssueIdsCommunityQuery.Node) $item).marshaller());
        }
      }
    });
  }
}
