/*
 * Writes the labelName query variable as a list of strings, reaching it through the held
 * GetProjectIssuesQueryVariablesClosure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssuesQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  final GetProjectIssuesQueryVariablesClosure marshaller;

  GetProjectIssuesQueryVariablesClosure1x3(final GetProjectIssuesQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The loop reads the wrapper's value, so that list must be non-null; each label name is
    // emitted in list order, and an empty list adds none.
    for (final String $item : marshaller.variables.labelName.value) {
      listItemWriter.writeString($item);
    }
  }
}
