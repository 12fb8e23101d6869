/*
 * Writes an IterationCadence value as two strings, its type name and its title, using entries 0
 * and 1 of IterationCadence.$responseFields. A cadence is written as the last field of an
 * iteration, through the cadence's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryIterationCadenceClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.IterationCadence iterationCadence;

  GetGroupFilteredBoardIssuesQueryIterationCadenceClosure(
      final GetGroupFilteredBoardIssuesQuery.IterationCadence iterationCadence) {
    this.iterationCadence = iterationCadence;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.IterationCadence.$responseFields[0], iterationCadence.__typename);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.IterationCadence.$responseFields[1], iterationCadence.title);
  }
}
