/*
 * Writes the assigneeUsername variable's list into an input list writer, one string per element in
 * iteration order. assigneeUsername.value must be non-null, and an empty list produces a list with
 * no items.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssuesQueryVariablesClosure1x2 implements InputFieldWriter.ListWriter {
  final GetBoardListIssuesQuery.Variables variables;

  GetBoardListIssuesQueryVariablesClosure1x2(final GetBoardListIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (String item : variables.assigneeUsername.value) {
      listItemWriter.writeString(item);
    }
  }
}
