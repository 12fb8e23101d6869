package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes issue types by their raw string value; a null element stays null in the list.
 */
class GetGroupFilteredBoardIssueNotesQueryTypesListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller;

  GetGroupFilteredBoardIssueNotesQueryTypesListWriter(final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType $item : this.marshaller.variables.types.value) {
      // The rawValue is written rather than the Java constant name, so the text follows the value
      // held by IssueType and not Java naming rules.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
