/*
 * Writes the iterationId query variable as a list input, with each element written as a custom
 * ITERATIONID scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class VariablesIterationIdListWriter implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssuesQueryVariablesClosure marshaller;

  VariablesIterationIdListWriter(final GetProjectFilteredBoardIssuesQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Reads the list from the closure's variables, through the iterationId input's value, and
    // writes the elements in iteration order.
    for (Object $item : marshaller.variables.iterationId.value) {
      // Elements are passed untyped; an IOException from this write propagates out of write.
      listItemWriter.writeCustom(CustomType.ITERATIONID, $item);
    }
  }
}
