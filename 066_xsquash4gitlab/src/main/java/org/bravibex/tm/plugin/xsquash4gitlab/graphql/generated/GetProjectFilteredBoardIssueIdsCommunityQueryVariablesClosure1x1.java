/*
 * Writes the iids query variable as a list of strings, with one list item per entry.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryVariablesClosure1x1 implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssueIdsCommunityQueryVariablesClosure iidsField;

  GetProjectFilteredBoardIssueIdsCommunityQueryVariablesClosure1x1(final GetProjectFilteredBoardIssueIdsCommunityQueryVariablesClosure iidsField) {
    this.iidsField = iidsField;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Reads iids.value from the outer closure's variables at write time and writes each string in
    // list order; the value must not be null for the loop to run.
    for (String $item : iidsField.variables.iids.value) {
      listItemWriter.writeString($item);
    }
  }
}
