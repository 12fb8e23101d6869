/*
 * Writes the nodes of an issues connection into a response. Each item is cast to Node and written
 * as an object through that node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class NodesListWriter implements ResponseWriter.ListWriter {
    final GetBoardListIssueIdsCommunityQueryIssuesClosure issuesMarshaller;
    NodesListWriter(final GetBoardListIssueIdsCommunityQueryIssuesClosure issuesMarshaller) {
      this.issuesMarshaller = issuesMarshaller;
    }

    @Override
    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
      for (final Object $item : items) {
        // An item that is not a Node fails this cast with a ClassCastException.
        listItemWriter.writeObject(((GetBoardListIssueIdsCommunityQuery.Node) $item).marshaller());
      }
    }
  }
