/*
 * Turns the filtered board issues query's variables into GraphQL input fields. fullPath and
 * boardId are written every time as custom scalars. Every other variable is written only when its
 * defined flag is set, so unset optionals are left out of the request, while ones defined as null
 * are sent as explicit nulls. Enums go out via rawValue, the not and or filter objects via their
 * own marshallers, and list variables via list writers that get this instance and read the lists
 * from its variables field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesQueryVariablesClosure implements InputFieldMarshaller {
  /**
   * Shared with the list writers created below; they iterate the lists stored here rather than
   * receiving the lists directly.
   */
  final GetGroupFilteredBoardIssuesQuery.Variables variables;

  GetGroupFilteredBoardIssuesQueryVariablesClosure(final GetGroupFilteredBoardIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // There is no defined check for fullPath or boardId, so both are written even if null.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // Wildcard enums are sent as their raw string. For example, a defined but null
      // milestoneWildcardId is written as a null string, not omitted.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      // The list writer is created only for a non-null list and is given this marshaller so it can
      // read the same variables. A defined null list is written as null.
      writer.writeList("labelName", variables.labelName.value != null ? new GetGroupFilteredBoardIssuesQueryLabelNameListWriter(this) : null);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetGroupFilteredBoardIssuesQueryAssigneeUsernameListWriter(this) : null);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.not.defined) {
      // Nested input objects write their own fields through the marshaller they return; a defined
      // null becomes a null object.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.epicId.defined) {
      writer.writeCustom("epicId", CustomType.EPICID, variables.epicId.value != null ? variables.epicId.value : null);
    }
    if (variables.iterationId.defined) {
      // The iterationId items go through a writer that tags each one with the ITERATIONID custom
      // type rather than writing plain strings.
      writer.writeList("iterationId", variables.iterationId.value != null ? new GetGroupFilteredBoardIssuesQueryIterationIdListWriter(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.weightWildcardId.defined) {
      writer.writeString("weightWildcardId", variables.weightWildcardId.value != null ? variables.weightWildcardId.value.rawValue() : null);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new GetGroupFilteredBoardIssuesQueryTypesListWriter(this) : null);
    }
  }
}
