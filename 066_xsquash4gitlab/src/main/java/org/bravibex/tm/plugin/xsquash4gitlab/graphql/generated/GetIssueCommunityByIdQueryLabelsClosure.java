/*
 * Writes a Labels value as its __typename string followed by the nodes list. Each list element
 * writes itself through its own marshaller, so the label fields themselves are written by the
 * element type.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryLabelsClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryLabelsClosure(GetIssueCommunityByIdQuery.Labels labels) {
    this.labels = labels;
  }

  final GetIssueCommunityByIdQuery.Labels labels;

  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "__typename" */
    writer.writeString(GetIssueCommunityByIdQuery.Labels.$responseFields[0], labels.__typename);
    /* writing field "nodes" */
    writer.writeList(GetIssueCommunityByIdQuery.Labels.$responseFields[1], labels.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        // items arrives as a raw List and is cast to Node elements. Each element must be a
        // non-null Node, or the cast or the marshaller call throws.
        for (GetIssueCommunityByIdQuery.Node value : ((List<GetIssueCommunityByIdQuery.Node>) items)) {
          listItemWriter.writeObject(value.marshaller());
        }
      }
    });
  }
}
