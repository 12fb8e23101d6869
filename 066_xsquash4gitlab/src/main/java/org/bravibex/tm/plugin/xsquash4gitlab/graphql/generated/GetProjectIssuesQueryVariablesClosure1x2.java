/*
 * Writes the milestoneTitle query variable as a list of strings, reaching it through the held
 * GetProjectIssuesQueryVariablesClosure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssuesQueryVariablesClosure1x2 implements InputFieldWriter.ListWriter {
  final GetProjectIssuesQueryVariablesClosure marshaller;

  GetProjectIssuesQueryVariablesClosure1x2(final GetProjectIssuesQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The loop reads the wrapper's value, so that list must be non-null; each title is emitted in
    // order, and an empty list writes nothing.
    for (final String $item : marshaller.variables.milestoneTitle.value) {
      listItemWriter.writeString($item);
    }
  }
}
