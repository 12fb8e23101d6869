/*
 * Writes the labelName variable's list into an input list writer, one string per element in
 * iteration order. labelName.value must be non-null, and an empty list produces a list with no
 * items.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssuesQueryVariablesClosure1x1 implements InputFieldWriter.ListWriter {
  final GetBoardListIssuesQuery.Variables variables;

  GetBoardListIssuesQueryVariablesClosure1x1(final GetBoardListIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (String item : variables.labelName.value) {
      listItemWriter.writeString(item);
    }
  }
}
