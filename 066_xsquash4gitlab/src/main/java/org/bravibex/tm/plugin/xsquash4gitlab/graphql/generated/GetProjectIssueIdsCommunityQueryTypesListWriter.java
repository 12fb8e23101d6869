package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each issue type in the types variable as its raw string value.
 */
class GetProjectIssueIdsCommunityQueryTypesListWriter implements InputFieldWriter.ListWriter {
  final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller;

  GetProjectIssueIdsCommunityQueryTypesListWriter(final GetProjectIssueIdsCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Only the entries are null-checked here; the list itself must already be defined and non-null
    // before write is called, or this loop throws.
    for (IssueType item : fieldMarshaller.variables.types.value) {
      // A null entry in the list is written as a null string instead of calling rawValue() on it.
      listItemWriter.writeString(item != null ? item.rawValue() : null);
    }
  }
}
