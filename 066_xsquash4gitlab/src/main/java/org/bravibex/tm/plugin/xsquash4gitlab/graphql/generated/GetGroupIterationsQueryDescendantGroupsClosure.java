/*
 * Writes a descendant-groups value back through a response writer. The type name goes under the
 * first response field and the node list under the second, and each node writes itself through its
 * own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsQueryDescendantGroupsClosure
  implements ResponseFieldMarshaller {
  final GetGroupIterationsQuery.DescendantGroups descendantGroups;
  
  GetGroupIterationsQueryDescendantGroupsClosure(final GetGroupIterationsQuery.DescendantGroups descendantGroups) {
    this.descendantGroups = descendantGroups;
  }
  
  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIterationsQuery.DescendantGroups.$responseFields[0], this.descendantGroups.__typename);
    // The list writer visits the items in order and treats each one as a node, so any item of
    // another type fails the cast with a ClassCastException.
    writer.writeList(GetGroupIterationsQuery.DescendantGroups.$responseFields[1], this.descendantGroups.nodes, new ResponseWriter.ListWriter()
        {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              GetGroupIterationsQuery.Node node = (GetGroupIterationsQuery.Node)item;
              
              listItemWriter.writeObject(node.marshaller());
            } 
          }
        });
  }
}
