/*
 * Writes the types list of the GetProjectIssueCountQuery variables as GraphQL string list items,
 * one per IssueType, each converted to its raw value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class IssueTypesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountQueryVariablesClosure inputMarshaller;

    IssueTypesWriter(final GetProjectIssueCountQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // Relies on the closure building this writer only for a non-null types list.
      for (IssueType $item : inputMarshaller.variables.types.value) {
        // A null element stays a null item instead of being skipped, so the output has as many
        // items as the list.
        listItemWriter.writeString($item != null ? $item.rawValue() : null);
      }
    }
  }
