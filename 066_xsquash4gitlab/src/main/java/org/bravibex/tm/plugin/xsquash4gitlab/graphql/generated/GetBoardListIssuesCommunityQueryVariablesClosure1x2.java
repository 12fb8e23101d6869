/*
 * Writes the assigneeUsername query variable as a list of strings. It reaches the variables
 * through the enclosing variables closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssuesCommunityQueryVariablesClosure1x2 implements InputFieldWriter.ListWriter {
  final GetBoardListIssuesCommunityQueryVariablesClosure outer;

  GetBoardListIssuesCommunityQueryVariablesClosure1x2(final GetBoardListIssuesCommunityQueryVariablesClosure outer) {
    this.outer = outer;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Each username is written as-is in list order; a null value list throws NullPointerException.
    for (String item : outer.variables.assigneeUsername.value) {
      listItemWriter.writeString(item);
    }
  }
}
