package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each entry of the iids variable as a string list item.
 */
class GetProjectIssueIdsCommunityQueryIidsListWriter implements InputFieldWriter.ListWriter {
  /**
   * Keeps the variables closure rather than the list itself, so write reads iids from it only at
   * the moment the list is written.
   */
  final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller;

  GetProjectIssueIdsCommunityQueryIidsListWriter(final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Called only when iids is defined and its value is non-null, so iterating over the value
    // cannot hit a null list.
    for (String item : fieldMarshaller.variables.iids.value) {
      listItemWriter.writeString(item);
    }
  }
}
