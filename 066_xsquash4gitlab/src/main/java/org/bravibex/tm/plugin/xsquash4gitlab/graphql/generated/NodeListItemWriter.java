/*
 * Writes the nodes list of a board's lists: each raw item is cast to Node and written as an object
 * through that node's marshaller, which also writes the node's nested issues.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class NodeListItemWriter implements ResponseWriter.ListWriter {
   final GetGroupFilteredBoardIssueIdsCommunityQueryListsClosure fieldMarshaller;

   NodeListItemWriter(final GetGroupFilteredBoardIssueIdsCommunityQueryListsClosure fieldMarshaller) {
      this.fieldMarshaller = fieldMarshaller;
   }

   public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
      for (Object item : items) {
         listItemWriter.writeObject(((GetGroupFilteredBoardIssueIdsCommunityQuery.Node)item).marshaller());
      }

   }
}
