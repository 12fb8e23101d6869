/*
 * Writes the milestoneTitle list of the Community query variables as GraphQL list items, one
 * string per element, in order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class CommunityMilestoneTitlesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller;

    CommunityMilestoneTitlesWriter(final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // This writer exists only when milestoneTitle.value is non-null. Each title goes to
      // writeString unchanged.
      for (String $item : inputMarshaller.variables.milestoneTitle.value) {
        listItemWriter.writeString($item);
      }
    }
  }
