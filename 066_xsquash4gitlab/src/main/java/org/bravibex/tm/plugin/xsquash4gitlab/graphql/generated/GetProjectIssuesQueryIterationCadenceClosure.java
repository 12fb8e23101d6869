/*
 * Writes an IterationCadence value to an Apollo ResponseWriter as two strings, its type name and
 * title. Indexes 0 and 1 of IterationCadence.$responseFields must describe those two fields in
 * that order, or the values land under the wrong keys.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryIterationCadenceClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.IterationCadence iterationCadence;

  GetProjectIssuesQueryIterationCadenceClosure(final GetProjectIssuesQuery.IterationCadence iterationCadence) {
    this.iterationCadence = iterationCadence;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.IterationCadence.$responseFields[0], iterationCadence.__typename);
    writer.writeString(GetProjectIssuesQuery.IterationCadence.$responseFields[1], iterationCadence.title);
  }
}
