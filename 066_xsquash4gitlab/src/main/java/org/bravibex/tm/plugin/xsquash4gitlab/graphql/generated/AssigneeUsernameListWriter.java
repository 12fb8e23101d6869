/*
 * Streams the assigneeUsername query variable as a list of strings. The values come from the
 * variables marshaller that creates this writer only when that variable is defined and non-null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class AssigneeUsernameListWriter implements InputFieldWriter.ListWriter {
    final GetBoardListIssueIdsCommunityQueryVariablesClosure variablesMarshaller;
    AssigneeUsernameListWriter(final GetBoardListIssueIdsCommunityQueryVariablesClosure variablesMarshaller) {
      this.variablesMarshaller = variablesMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // Items are written in the list's iteration order.
      for (final String $item : variablesMarshaller.variables.assigneeUsername.value) {
        listItemWriter.writeString($item);
      }
    }
  }
