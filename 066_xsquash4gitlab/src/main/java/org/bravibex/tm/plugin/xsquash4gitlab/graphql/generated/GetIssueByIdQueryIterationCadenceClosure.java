/*
 * Writes an IterationCadence as two strings, its type name in slot 0 and its title in slot 1 of
 * IterationCadence.$responseFields. The Iteration writer in this package calls the cadence's
 * marshaller() to write it as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryIterationCadenceClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.IterationCadence iterationCadence;

  GetIssueByIdQueryIterationCadenceClosure(final GetIssueByIdQuery.IterationCadence iterationCadence) {
    this.iterationCadence = iterationCadence;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueByIdQuery.IterationCadence.$responseFields[0], iterationCadence.__typename);
    writer.writeString(GetIssueByIdQuery.IterationCadence.$responseFields[1], iterationCadence.title);
  }
}
