/*
 * Serializes the types query variable as a list of strings, turning each IssueType from the
 * closure's variables into its raw value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesCommunityQueryVariablesTypesWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure fieldMarshaller;

  GetGroupFilteredBoardIssuesCommunityQueryVariablesTypesWriter(GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType $item : fieldMarshaller.variables.types.value) {
      // Enum constants are sent by rawValue rather than by name; a null entry is written as a null
      // string instead of failing.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
