/*
 * Serializes a milestones connection into a response writer: the type name as a string, page info
 * through its own marshaller, and each node through the node's marshaller. Each write is paired
 * with the matching entry of the Milestones response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/** Writes the fields of a milestones connection. */
class GetProjectMilestonesQueryMilestonesClosure implements ResponseFieldMarshaller {
  final GetProjectMilestonesQuery.Milestones milestones;

  GetProjectMilestonesQueryMilestonesClosure(final GetProjectMilestonesQuery.Milestones milestones) {
    this.milestones = milestones;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMilestonesQuery.Milestones.$responseFields[0], milestones.__typename);
    writer.writeObject(GetProjectMilestonesQuery.Milestones.$responseFields[1], milestones.pageInfo.marshaller());
    // The anonymous list writer casts each raw item to Node and hands that node's marshaller to
    // the item writer, so items are written in list order.
    writer.writeList(GetProjectMilestonesQuery.Milestones.$responseFields[2], milestones.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          listItemWriter.writeObject(((GetProjectMilestonesQuery.Node) item).marshaller());
        }
      }
    });
  }
}
