/*
 * Writes a list of epic nodes into a response, passing each node's own marshaller to the item
 * writer in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class EpicsNodesListWriter implements ResponseWriter.ListWriter {

    final GetProjectEpicsQueryEpicsClosure epicsMarshaller;

    EpicsNodesListWriter(GetProjectEpicsQueryEpicsClosure marshaller) {
      this.epicsMarshaller = marshaller;
    }

    @Override
    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
      for (Object item : items) {
        // Each element must be a GetProjectEpicsQuery.Node, or the cast throws.
        listItemWriter.writeObject(((GetProjectEpicsQuery.Node) item).marshaller());
      }
    }
  }
