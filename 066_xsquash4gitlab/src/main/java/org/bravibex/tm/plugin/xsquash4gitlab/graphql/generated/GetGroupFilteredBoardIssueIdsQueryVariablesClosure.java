/*
 * Turns the variables of the group board issue-ID query into GraphQL input fields through the
 * writer it is given. The marshal method writes fullPath and boardId on every call. It writes each
 * optional filter only when its holder is marked defined, so an unset filter is left out, while a
 * defined null reaches the writer as null. List filters are handed to ListWriter helpers, which
 * are built with this object and read the same variables back when the writer calls them. Enum
 * filters go out as raw strings, and nested filter objects go out through their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsQueryVariablesClosure implements InputFieldMarshaller {
  /**
   * Package-private so the list helpers can reach each list through marshaller.variables instead
   * of holding a copy of it.
   */
  final GetGroupFilteredBoardIssueIdsQuery.Variables variables;

  GetGroupFilteredBoardIssueIdsQueryVariablesClosure(final GetGroupFilteredBoardIssueIdsQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // These two fields have no defined check, so they are written on every call, typed by the ID
    // and BOARDID custom scalars.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    if (variables.iids.defined) {
      // A non-null list gets a helper that reads variables.iids.value only when the writer invokes
      // it, while a null list passes null in place of a helper.
      writer.writeList("iids", variables.iids.value != null ? new GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x1(this) : null);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // Wildcard enums are sent as their rawValue string, and a defined null wildcard is passed on
      // as null.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x2(this) : null);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x3(this) : null);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.not.defined) {
      // The not and or filters are nested input objects, each written by the marshaller its own
      // value supplies.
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
      // Iteration IDs are written by the 1x4 helper, one ITERATIONID custom scalar per entry.
      writer.writeList("iterationId", variables.iterationId.value != null ? new GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x4(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.weightWildcardId.defined) {
      writer.writeString("weightWildcardId", variables.weightWildcardId.value != null ? variables.weightWildcardId.value.rawValue() : null);
    }
    if (variables.types.defined) {
      // The IssueType list is written by the 1x5 helper as raw strings.
      writer.writeList("types", variables.types.value != null ? new GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x5(this) : null);
    }
  }
}
