/*
 * Serializes an iteration cadence object as two string fields, its type name and its title,
 * following the cadence's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetSingleGroupIterationsQueryIterationCadenceClosure implements ResponseFieldMarshaller {
    final GetSingleGroupIterationsQuery.IterationCadence iterationCadence;

    GetSingleGroupIterationsQueryIterationCadenceClosure(final GetSingleGroupIterationsQuery.IterationCadence iterationCadence) {
        this.iterationCadence = iterationCadence;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Field order follows the indices of the response field table: 0 for the type name, 1 for
        // the title.
        writer.writeString(GetSingleGroupIterationsQuery.IterationCadence.$responseFields[0], iterationCadence.__typename);
        writer.writeString(GetSingleGroupIterationsQuery.IterationCadence.$responseFields[1], iterationCadence.title);
    }
}
