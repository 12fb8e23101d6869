/*
 * Writes the milestoneTitle list of the GetProjectIssueCountQuery variables as GraphQL list items,
 * one string per element, in order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class MilestoneTitlesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountQueryVariablesClosure inputMarshaller;

    MilestoneTitlesWriter(final GetProjectIssueCountQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // Built only when milestoneTitle.value is non-null. The list is read here when write runs,
      // not when the writer was constructed.
      for (String $item : inputMarshaller.variables.milestoneTitle.value) {
        listItemWriter.writeString($item);
      }
    }
  }
