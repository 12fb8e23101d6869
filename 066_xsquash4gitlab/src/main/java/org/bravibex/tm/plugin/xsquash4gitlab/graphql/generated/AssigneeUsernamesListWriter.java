/*
 * Writes the assigneeUsernames query variable as a list of strings, read from the variables held
 * by the marshaller passed in.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class AssigneeUsernamesListWriter implements InputFieldWriter.ListWriter {
  final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller;

  AssigneeUsernamesListWriter(final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The variables marshaller builds this writer when the list value is non-null, so the loop
    // reads it without its own check.
    for (String item : fieldMarshaller.variables.assigneeUsernames.value) {
      listItemWriter.writeString(item);
    }
  }
}
