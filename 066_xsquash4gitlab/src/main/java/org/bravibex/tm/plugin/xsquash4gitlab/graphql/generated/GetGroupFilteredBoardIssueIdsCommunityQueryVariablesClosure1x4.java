package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each IssueType in types as its raw string, keeping order.
 */
class GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x4 implements InputFieldWriter.ListWriter {
  /**
   * Gives access to the variables. types.value is read when write runs, not when this writer is
   * built.
   */
  final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldMarshaller;

  GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x4(
      final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  /**
   * Writes one string item per IssueType, keeping order. An empty types list produces no items.
   */
  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // A null element is still written as a null item rather than skipped, so list positions stay
    // aligned.
    for (IssueType item : fieldMarshaller.variables.types.value) {
      // rawValue() is written rather than the enum constant's name(), so the wire value follows
      // the enum's raw value even if a constant is renamed.
      listItemWriter.writeString(item != null ? item.rawValue() : null);
    }
  }
}
