/*
 * Serializes the query variables into GraphQL input fields through an InputFieldWriter. The
 * fullPath and boardId variables are always written, as the ID and BOARDID custom scalars. Each
 * other variable is written only when its wrapper reports defined. List variables are written by
 * separate list writers, which are given this closure and read the values back through its
 * variables field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueCountCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Variables variables;

  GetGroupFilteredBoardIssueCountCommunityQueryVariablesClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // These two are written with no defined check, so every request carries fullPath and boardId.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    // The defined flag separates an unset variable, whose key is left out, from one explicitly set
    // to null, whose key is written with a null value.
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle",variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // The enum value is sent as its rawValue string, and a null value stays null.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.labelName.defined) {
      // The list writer iterates variables.labelName.value, so it is only created when that value
      // is non-null; otherwise a null list is written.
      writer.writeList("labelName", variables.labelName.value != null ? new VariablesLabelNameListWriter(this) : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new VariablesAssigneeUsernameListWriter(this) : null);
    }
    if (variables.not.defined) {
      // The nested not and or inputs serialize themselves through their own marshaller; a null
      // value writes a null object.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername",variables.authorUsername.value);
    }
    if (variables.search.defined) {
      writer.writeString("search",variables.search.value);
    }
    if (variables.types.defined) {
      // The types writer, like the labelName and assigneeUsername writers, is only created for a
      // non-null value, because it loops over that value.
      writer.writeList("types", variables.types.value != null ? new VariablesTypesListWriter(this) : null);
    }
  }
}
