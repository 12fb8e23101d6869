/*
 * Writes the types variable as a list of strings, turning each IssueType element into its raw
 * value and reading the list through the enclosing variables marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure1x3
          implements InputFieldWriter.ListWriter {
      final GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure marshaller;

      GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure1x3(
            final GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure marshaller) {
        this.marshaller = marshaller;
      }

      @Override
      public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
        for (IssueType $item : marshaller.variables.types.value) {
          // A null element is written as a null item rather than skipped, so the list that is sent
          // keeps the same length. For example, a list of three types with one null still writes
          // three items.
          listItemWriter.writeString($item != null ? $item.rawValue() : null);
        }
      }
    }
