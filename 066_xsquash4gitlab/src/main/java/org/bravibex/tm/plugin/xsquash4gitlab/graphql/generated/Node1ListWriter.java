/*
 * Writes the issue nodes list: each item of the raw list is cast to Node1 and written as an object
 * through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class Node1ListWriter implements ResponseWriter.ListWriter {
   final GetGroupFilteredBoardIssueIdsCommunityQueryIssuesClosure fieldMarshaller;

   Node1ListWriter(final GetGroupFilteredBoardIssueIdsCommunityQueryIssuesClosure fieldMarshaller) {
      this.fieldMarshaller = fieldMarshaller;
   }

   public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
      for (Object item : items) {
         // An item of any other type makes the cast throw ClassCastException.
         listItemWriter.writeObject(((GetGroupFilteredBoardIssueIdsCommunityQuery.Node1)item).marshaller());
      }

   }
}
