/*
 * Writes an iteration cadence back as response fields: its __typename, then its title, each as a
 * string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIterationsQueryIterationCadenceClosure implements ResponseFieldMarshaller {
  final GetProjectIterationsQuery.IterationCadence iterationCadence;

  GetProjectIterationsQueryIterationCadenceClosure(final GetProjectIterationsQuery.IterationCadence iterationCadence) {
    this.iterationCadence = iterationCadence;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The write order follows indices 0 and 1 of $responseFields, which must line up with typename
    // and title.
    writer.writeString(GetProjectIterationsQuery.IterationCadence.$responseFields[0], iterationCadence.__typename);
    writer.writeString(GetProjectIterationsQuery.IterationCadence.$responseFields[1], iterationCadence.title);
  }
}
