/*
 * Writes the types list of the Community query variables as GraphQL string list items, sending
 * each IssueType as its raw value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class CommunityIssueTypesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller;

    CommunityIssueTypesWriter(final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // This relies on the variables closure building this writer only when types.value is
      // non-null.
      for (IssueType $item : inputMarshaller.variables.types.value) {
        // A null element is kept as a null item, not dropped, so the item count matches the list.
        // A two-element list whose second entry is null writes two items, the second null.
        listItemWriter.writeString($item != null ? $item.rawValue() : null);
      }
    }
  }
