/*
 * Streams the types query variable as a list of issue type strings. The values come from the
 * variables marshaller that creates this writer only when types is defined and non-null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class TypesListWriter implements InputFieldWriter.ListWriter {
    final GetBoardListIssueIdsCommunityQueryVariablesClosure variablesMarshaller;
    TypesListWriter(final GetBoardListIssueIdsCommunityQueryVariablesClosure variablesMarshaller) {
      this.variablesMarshaller = variablesMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      for (final IssueType $item : variablesMarshaller.variables.types.value) {
        // Each enum is sent as its raw value, and a null element is written as a null entry.
        listItemWriter.writeString($item != null ? $item.rawValue() : null);
      }
    }
  }
