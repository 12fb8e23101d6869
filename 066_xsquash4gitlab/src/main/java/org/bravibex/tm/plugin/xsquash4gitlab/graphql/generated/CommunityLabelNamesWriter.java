/*
 * Writes the labelName list of the Community query variables as GraphQL list items, one string per
 * element, in order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class CommunityLabelNamesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller;

    CommunityLabelNamesWriter(final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // This writer exists only when labelName.value is non-null. Each element, null or not, is
      // handed straight to writeString.
      for (String $item : inputMarshaller.variables.labelName.value) {
        listItemWriter.writeString($item);
      }
    }
  }
