/*
 * Writes an iterations connection back through a ResponseWriter: the typename, then the page info
 * as a nested object, then the nodes list. The list callback writes each item with that node's own
 * marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIterationsQueryIterationsClosure implements ResponseFieldMarshaller {
  final GetProjectIterationsQuery.Iterations iterations;

  GetProjectIterationsQueryIterationsClosure(final GetProjectIterationsQuery.Iterations iterations) {
    this.iterations = iterations;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIterationsQuery.Iterations.$responseFields[0], iterations.__typename);
    // pageInfo must be non-null here, because its marshaller is called without a check.
    writer.writeObject(GetProjectIterationsQuery.Iterations.$responseFields[1], iterations.pageInfo.marshaller());
    writer.writeList(GetProjectIterationsQuery.Iterations.$responseFields[2], iterations.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          // Items arrive as raw Objects, so this cast requires nodes to hold only Node values; any
          // other type throws ClassCastException.
          listItemWriter.writeObject(((GetProjectIterationsQuery.Node) item).marshaller());
        }
      }
    });
  }
}
