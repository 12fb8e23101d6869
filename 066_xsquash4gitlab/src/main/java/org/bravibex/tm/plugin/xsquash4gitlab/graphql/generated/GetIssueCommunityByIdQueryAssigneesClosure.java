/*
 * Turns an Assignees value back into response form. It writes the __typename string first and then
 * the nodes list. Each list element is written through that element's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryAssigneesClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryAssigneesClosure(GetIssueCommunityByIdQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  final GetIssueCommunityByIdQuery.Assignees assignees;

  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "__typename" */
    writer.writeString(GetIssueCommunityByIdQuery.Assignees.$responseFields[0], assignees.__typename);
    /* writing field "nodes" */
    writer.writeList(GetIssueCommunityByIdQuery.Assignees.$responseFields[1], assignees.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        // items arrives as a raw List and is cast to Node1 elements. Every element must be a
        // non-null Node1, otherwise the cast or the marshaller call throws.
        for (GetIssueCommunityByIdQuery.Node1 value : ((List<GetIssueCommunityByIdQuery.Node1>) items)) {
          listItemWriter.writeObject(value.marshaller());
        }
      }
    });
  }
}
