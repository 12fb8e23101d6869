/*
 * Turns the variables of a group board issue-id query into GraphQL input fields through Apollo's
 * InputFieldWriter. fullPath and boardId are always written as custom scalars. Each optional
 * filter is written only when its defined flag is set, so unset filters are left out of the
 * request entirely.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsCommunityQuery.Variables variables;

  GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure(
      final GetGroupFilteredBoardIssueIdsCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    // An input set explicitly to null is still written, as a null field, which is not the same as
    // leaving it out. The list elements are written by a separate marshaller that is handed this
    // instance, so it can read the same variables.
    if (variables.iids.defined) {
      writer.writeList("iids", variables.iids.value != null ? new GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x1(this) : null);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // The wildcard enum is sent as its raw string value, not as the Java constant name.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x2(this) : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x3(this) : null);
    }
    if (variables.not.defined) {
      // Nested filter inputs write their own fields through their own marshaller.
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
      writer.writeList("types", variables.types.value != null ? new GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x4(this) : null);
    }
  }
}
