/*
 * Serializes an iterations connection: its type name, its page info object, then its node list,
 * each under the matching entry of the response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetSingleGroupIterationsQueryIterationsClosure implements ResponseFieldMarshaller {
    final GetSingleGroupIterationsQuery.Iterations iterations;

    GetSingleGroupIterationsQueryIterationsClosure(final GetSingleGroupIterationsQuery.Iterations iterations) {
        this.iterations = iterations;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetSingleGroupIterationsQuery.Iterations.$responseFields[0], iterations.__typename);
        writer.writeObject(GetSingleGroupIterationsQuery.Iterations.$responseFields[1], iterations.pageInfo.marshaller());
        // Each node in the list is emitted as a nested object by IterationsNodesListWriter, which
        // receives this marshaller as its owner.
        writer.writeList(GetSingleGroupIterationsQuery.Iterations.$responseFields[2], iterations.nodes,
                new IterationsNodesListWriter(this));
    }
}
