/*
 * Writes the query's variables as GraphQL input fields. The two identifier fields are written
 * first as custom scalars. Each optional variable is written only when it is marked defined, so an
 * undefined one is left out, while a defined one holding null is sent as an explicit null. List
 * variables are emitted through helper writers that receive this closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueNotesQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupFilteredBoardIssueNotesQuery.Variables variables;

  GetGroupFilteredBoardIssueNotesQueryVariablesClosure(final GetGroupFilteredBoardIssueNotesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // fullPath and boardId have no defined check and are written on every call, typed as the ID
    // and BOARDID custom scalars.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // Enum-valued wildcards are sent in their raw string form via rawValue(), and a null enum is
      // written as a null string rather than skipped.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      // The list writer is handed this closure, not the list itself, and a null list is written as
      // a null list.
      writer.writeList("labelName", variables.labelName.value != null ? new GetGroupFilteredBoardIssueNotesQueryLabelNameListWriter(this) : null);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetGroupFilteredBoardIssueNotesQueryAssigneeUsernameListWriter(this) : null);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.not.defined) {
      // Nested filter input objects supply their own marshaller, so their inner fields are written
      // by that marshaller and not here.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.epicId.defined) {
      // epicId is written as the EPICID custom scalar, and a null value passes through unchanged.
      writer.writeCustom("epicId", CustomType.EPICID, variables.epicId.value != null ? variables.epicId.value : null);
    }
    if (variables.iterationId.defined) {
      writer.writeList("iterationId", variables.iterationId.value != null ? new GetGroupFilteredBoardIssueNotesQueryIterationIdListWriter(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.weightWildcardId.defined) {
      writer.writeString("weightWildcardId", variables.weightWildcardId.value != null ? variables.weightWildcardId.value.rawValue() : null);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new GetGroupFilteredBoardIssueNotesQueryTypesListWriter(this) : null);
    }
  }
}
