package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each label name in the label name variable as a string list item.
 */
class GetProjectIssueIdsCommunityQueryLabelNameListWriter implements InputFieldWriter.ListWriter {
  final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller;

  GetProjectIssueIdsCommunityQueryLabelNameListWriter(final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Reached only after the variables closure has checked that the value is defined and non-null.
    for (String item : fieldMarshaller.variables.labelName.value) {
      // Entries are written in list order and each is passed to writeString unchanged, so a null
      // label name is handed on as null.
      listItemWriter.writeString(item);
    }
  }
}
