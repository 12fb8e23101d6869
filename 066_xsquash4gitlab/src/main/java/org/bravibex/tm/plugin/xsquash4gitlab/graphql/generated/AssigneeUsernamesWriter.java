/*
 * Writes the assignee username list from the variables of a
 * GetProjectIssueCountQueryVariablesClosure as GraphQL list items, one string per element, in list
 * order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class AssigneeUsernamesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountQueryVariablesClosure inputMarshaller;

    AssigneeUsernamesWriter(final GetProjectIssueCountQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // The list is read through the closure when write runs. The closure creates this writer only
      // for a non-null list.
      for (String $item : inputMarshaller.variables.assigneeUsernames.value) {
        listItemWriter.writeString($item);
      }
    }
  }
