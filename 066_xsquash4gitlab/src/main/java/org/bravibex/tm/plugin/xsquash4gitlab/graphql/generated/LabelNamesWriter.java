/*
 * Writes the labelName list of the GetProjectIssueCountQuery variables as GraphQL list items, one
 * string per element, in order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class LabelNamesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountQueryVariablesClosure inputMarshaller;

    LabelNamesWriter(final GetProjectIssueCountQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // Built only when labelName.value is non-null. Each element, null or not, goes directly to
      // writeString.
      for (String $item : inputMarshaller.variables.labelName.value) {
        listItemWriter.writeString($item);
      }
    }
  }
