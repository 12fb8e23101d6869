/*
 * Turns the group issue count query's variables into GraphQL input fields. Only fullPath is
 * written unconditionally, as an ID custom scalar. Every other variable is written only when its
 * defined flag is set, and a defined null is sent as an explicit null. The state and
 * milestoneWildcardId enums go out as raw strings, not and or through their own marshallers, and
 * the three list variables through list writers that receive this instance.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueCountCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupIssueCountCommunityQuery.Variables variables;

  GetGroupIssueCountCommunityQueryVariablesClosure(final GetGroupIssueCountCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // There is no defined check here, so fullPath is written even when null.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.assigneeId.defined) {
      writer.writeString("assigneeId", variables.assigneeId.value);
    }
    if (variables.assigneeUsernames.defined) {
      writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new GetGroupIssueCountCommunityQueryAssigneeUsernamesListWriter(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.state.defined) {
      // The state enum is sent by its raw value; a defined null state becomes a null string.
      writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
    }
    if (variables.milestoneWildcardId.defined) {
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.milestoneTitle.defined) {
      // Here milestoneTitle is a list, unlike the single string in the board issues query. Its
      // writer is built only when the list is non-null.
      writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new GetGroupIssueCountCommunityQueryMilestoneTitleListWriter(this) : null);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetGroupIssueCountCommunityQueryLabelNameListWriter(this) : null);
    }
    if (variables.not.defined) {
      // Nested filter objects write their own fields through the marshaller they return; a defined
      // null is written as a null object.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new GetGroupIssueCountCommunityQueryTypesListWriter(this) : null);
    }
  }
}
