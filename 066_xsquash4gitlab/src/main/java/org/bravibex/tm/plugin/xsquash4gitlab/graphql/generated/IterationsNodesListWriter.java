/*
 * Writes the iterations node list: each element is cast to Node and written as a nested object via
 * its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class IterationsNodesListWriter implements ResponseWriter.ListWriter {
    final GetSingleGroupIterationsQueryIterationsClosure fieldMarshaller;

    IterationsNodesListWriter(final GetSingleGroupIterationsQueryIterationsClosure fieldMarshaller) {
        this.fieldMarshaller = fieldMarshaller;
    }

    @Override
    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
            // Elements must be Node instances; anything else raises ClassCastException when the
            // raw List is iterated.
            listItemWriter.writeObject(((GetSingleGroupIterationsQuery.Node) item).marshaller());
        }
    }
}
