/*
 * Writes the milestones nodes list, marshalling each item as a nested Node object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class MilestonesMarshallerNodesWriter implements ResponseWriter.ListWriter {
    final GetGroupMilestonesQueryMilestonesClosure marshaller;

    MilestonesMarshallerNodesWriter(final GetGroupMilestonesQueryMilestonesClosure marshaller) {
      this.marshaller = marshaller;
    }

    @Override
    public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
      // items is a raw List, so each element is cast to Node, and an element of any other type
      // throws ClassCastException.
      for (Object item : items) {
        listItemWriter.writeObject(((GetGroupMilestonesQuery.Node) item).marshaller());
      }
    }
  }
