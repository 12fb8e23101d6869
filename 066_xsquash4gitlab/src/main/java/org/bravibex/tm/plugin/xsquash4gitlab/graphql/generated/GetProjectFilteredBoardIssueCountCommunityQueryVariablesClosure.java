/*
 * Serializes the query variables into an InputFieldWriter. fullPath and boardId are always
 * written, as custom ID and BOARDID scalars. Every other variable is written only when its defined
 * flag is set, so variables the caller never set are left out. A variable that is defined but null
 * is still written, with null in place of the value or nested writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectFilteredBoardIssueCountCommunityQuery.Variables variables;

  GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    // Written unconditionally, even when null, unlike the optional filters below.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // The enum is sent as the string from rawValue(), and a null value is checked first so
      // rawValue() is never called on null.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.labelName.defined) {
      // The list writer is built from this object alone and is created only when a value exists; a
      // defined null sends labelName as null.
      writer.writeList("labelName", variables.labelName.value != null ? new GetProjectFilteredBoardIssueCountCommunityQueryLabelNameListWriter(this) : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetProjectFilteredBoardIssueCountCommunityQueryAssigneeUsernameListWriter(this) : null);
    }
    if (variables.not.defined) {
      // not and or are nested input objects, each written through its own marshaller.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new GetProjectFilteredBoardIssueCountCommunityQueryTypesListWriter(this) : null);
    }
  }
}
