/*
 * Writes a Lists value back into a response, first its type name as a string and then its nodes as
 * a list. Each list item is written by the marshaller that the item itself supplies.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryListsClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Lists lists;

  GetGroupFilteredBoardIssuesQueryListsClosure(final GetGroupFilteredBoardIssuesQuery.Lists lists) {
    this.lists = lists;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Fields are picked by position, so entries 0 and 1 of Lists.$responseFields must describe
    // __typename and nodes in that order.
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Lists.$responseFields[0], lists.__typename);
    writer.writeList(GetGroupFilteredBoardIssuesQuery.Lists.$responseFields[1], lists.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        // Items arrive as a raw List, so each one is cast to Node and a foreign element throws
        // ClassCastException; an empty list writes no items.
        for (Object items_item : items) {
          listItemWriter.writeObject(((GetGroupFilteredBoardIssuesQuery.Node)items_item).marshaller());
        }
      }
    });
  }
}
