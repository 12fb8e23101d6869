/*
 * Writes an IterationCadence as two strings, its type name and then its title, at indices 0 and 1
 * of IterationCadence.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryIterationCadenceClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryIterationCadenceClosure(final GetGroupIssuesQuery.IterationCadence iterationCadence) {
    this.iterationCadence = iterationCadence;
  }

  final GetGroupIssuesQuery.IterationCadence iterationCadence;

  @Override
  public void marshal(ResponseWriter writer) {
    // Both values are handed to the writer unchanged, and nothing here checks them for null.
    writer.writeString(GetGroupIssuesQuery.IterationCadence.$responseFields[0], iterationCadence.__typename);
    writer.writeString(GetGroupIssuesQuery.IterationCadence.$responseFields[1], iterationCadence.title);
  }
}
