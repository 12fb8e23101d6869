/*
 * Writes the types variable's list of IssueType values into an input list writer, one string per
 * element in iteration order. types.value itself must be non-null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssuesQueryVariablesClosure1x4 implements InputFieldWriter.ListWriter {
  final GetBoardListIssuesQuery.Variables variables;

  GetBoardListIssuesQueryVariablesClosure1x4(final GetBoardListIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType item : variables.types.value) {
      // A null element is written as a null string rather than calling rawValue on it, so a list
      // holding nulls still serializes element by element.
      listItemWriter.writeString(item != null ? item.rawValue() : null);
    }
  }
}
