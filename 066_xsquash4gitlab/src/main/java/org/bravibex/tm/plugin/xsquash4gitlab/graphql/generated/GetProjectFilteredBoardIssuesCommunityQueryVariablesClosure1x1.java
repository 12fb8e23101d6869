/*
 * Writes the labelName variable as a list of strings, with one writeString per element in
 * iteration order, and reads the list through the enclosing variables marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure1x1
          implements InputFieldWriter.ListWriter {
      final GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure marshaller;

      GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure1x1(
            final GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure marshaller) {
        this.marshaller = marshaller;
      }

      @Override
      public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
        // The enclosing marshaller builds this writer only when labelName.value is non-null. An
        // empty list writes no items.
        for (String $item : marshaller.variables.labelName.value) {
          listItemWriter.writeString($item);
        }
      }
    }
