/*
 * Writes the query variables as GraphQL input fields. fullPath and boardId are written on every
 * call as custom scalars. Each optional filter is written only when its input wrapper is marked
 * defined, so an undefined filter leaves its key out of the request. A defined filter whose value
 * is null is still written, as an explicit null. List filters go to dedicated list writers, which
 * receive this closure so they can reach the variables.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueCountQueryVariablesClosure implements InputFieldMarshaller {
  GetProjectFilteredBoardIssueCountQueryVariablesClosure(final GetProjectFilteredBoardIssueCountQuery.Variables variables) {
    this.variables = variables;
  }

  final GetProjectFilteredBoardIssueCountQuery.Variables variables;

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // fullPath uses the ID custom type and boardId uses BOARDID; neither is checked for being
    // defined.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    // For example, if milestoneTitle was never set, defined is false and no milestoneTitle key is
    // sent. If it was set to null, the key is sent with a null value.
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // Wildcard ids are sent as their rawValue string, and a null wildcard sends null without
      // calling rawValue.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      // The list writer reads labelName through this closure; a null list is written as null
      // directly.
      writer.writeList("labelName", variables.labelName.value != null ? new GetProjectFilteredBoardIssueCountQueryLabelNameListWriter(this) : null);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetProjectFilteredBoardIssueCountQueryAssigneeUsernameListWriter(this) : null);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.not.defined) {
      // The not and or filters are nested input objects, each written by its own marshaller, or as
      // null.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.epicId.defined) {
      // epicId is written with the EPICID custom type instead of as a plain string.
      writer.writeCustom("epicId", CustomType.EPICID, variables.epicId.value != null ? variables.epicId.value : null);
    }
    if (variables.iterationId.defined) {
      writer.writeList("iterationId", variables.iterationId.value != null ? new GetProjectFilteredBoardIssueCountQueryIterationIdListWriter(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.weightWildcardId.defined) {
      writer.writeString("weightWildcardId", variables.weightWildcardId.value != null ? variables.weightWildcardId.value.rawValue() : null);
    }
    if (variables.types.defined) {
      // types follows the same pattern as the other list filters: a list writer when the value is
      // present, null otherwise.
      writer.writeList("types", variables.types.value != null ? new GetProjectFilteredBoardIssueCountQueryTypesListWriter(this) : null);
    }
  }
}
