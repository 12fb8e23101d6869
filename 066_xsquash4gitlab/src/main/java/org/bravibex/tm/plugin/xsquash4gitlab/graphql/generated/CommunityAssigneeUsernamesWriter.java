/*
 * Writes the assignee username list from the variables of a
 * GetProjectIssueCountCommunityQueryVariablesClosure as GraphQL list items, one string per
 * element, in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class CommunityAssigneeUsernamesWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller;

    CommunityAssigneeUsernamesWriter(final GetProjectIssueCountCommunityQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // The list is read when write runs, not when the writer is built. The Community variables
      // closure constructs this writer only when the list is non-null, so there is always a list
      // to walk.
      for (String $item : inputMarshaller.variables.assigneeUsernames.value) {
        listItemWriter.writeString($item);
      }
    }
  }
