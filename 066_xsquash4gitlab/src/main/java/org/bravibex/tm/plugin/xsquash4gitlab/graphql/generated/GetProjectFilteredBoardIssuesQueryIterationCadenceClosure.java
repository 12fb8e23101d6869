/*
 * Writes an IterationCadence value in response form as two strings. Its type name goes under field
 * index 0 and its title under index 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryIterationCadenceClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryIterationCadenceClosure(final GetProjectFilteredBoardIssuesQuery.IterationCadence iterationCadence) {
    this.iterationCadence = iterationCadence;
  }

  final GetProjectFilteredBoardIssuesQuery.IterationCadence iterationCadence;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.IterationCadence.$responseFields[0], iterationCadence.__typename);
    // Both values are passed to the writer exactly as they are held, with no null check or
    // conversion here.
    writer.writeString(GetProjectFilteredBoardIssuesQuery.IterationCadence.$responseFields[1], iterationCadence.title);
  }
}
