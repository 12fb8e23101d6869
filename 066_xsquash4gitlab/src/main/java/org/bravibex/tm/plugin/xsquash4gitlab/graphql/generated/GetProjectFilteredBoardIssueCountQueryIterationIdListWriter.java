package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the iterationId variable as a list of custom ITERATIONID scalars.
 */
class GetProjectFilteredBoardIssueCountQueryIterationIdListWriter implements InputFieldWriter.ListWriter {
  GetProjectFilteredBoardIssueCountQueryIterationIdListWriter(final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller;

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // A null value would throw NullPointerException here, so this writer is only usable when
    // iterationId holds a list. Elements are passed on as Object without a type check.
    for (Object element0 : marshaller.variables.iterationId.value) {
      // Each id goes through the adapter registered for ITERATIONID, so its form on the wire
      // depends on that adapter.
      listItemWriter.writeCustom(CustomType.ITERATIONID, element0);
    }
  }
}
