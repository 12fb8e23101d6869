/*
 * Writes an IterationCadence object as two strings, its type name and its title. They go under
 * entries 0 and 1 of IterationCadence.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryIterationCadenceClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryIterationCadenceClosure(final GetBoardListIssuesQuery.IterationCadence iterationCadence) {
    this.iterationCadence = iterationCadence;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Reached from the iteration writer, which passes this cadence's marshaller as its last field.
    writer.writeString(GetBoardListIssuesQuery.IterationCadence.$responseFields[0],iterationCadence.__typename);
    writer.writeString(GetBoardListIssuesQuery.IterationCadence.$responseFields[1],iterationCadence.title);
  }

  final GetBoardListIssuesQuery.IterationCadence iterationCadence;
}
