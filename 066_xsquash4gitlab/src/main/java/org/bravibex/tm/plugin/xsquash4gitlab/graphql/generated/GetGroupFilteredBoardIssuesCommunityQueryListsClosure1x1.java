/*
 * Writes each element of a nodes list as a nested object by asking the element for its own
 * marshaller; an empty list writes no items.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryListsClosure1x1 implements ResponseWriter.ListWriter {
    final GetGroupFilteredBoardIssuesCommunityQueryListsClosure marshaller;

    GetGroupFilteredBoardIssuesCommunityQueryListsClosure1x1(final GetGroupFilteredBoardIssuesCommunityQueryListsClosure marshaller) {
        this.marshaller = marshaller;
    }

    @Override
    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
      for (Object item : items) {
        // Every item is cast to Node, so a list holding anything else fails with
        // ClassCastException, and a null item fails with NullPointerException when its marshaller
        // is requested.
        listItemWriter.writeObject(((GetGroupFilteredBoardIssuesCommunityQuery.Node) item).marshaller());
      }
    }
  }
