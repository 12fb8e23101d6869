/*
 * Serializes the variables of the board-list issues query into GraphQL input fields through an
 * InputFieldWriter. The board list id is written on every call. Each other variable sits in a
 * wrapper whose `defined` flag decides whether its field is written at all. A defined variable
 * whose value is null is still written, with null handed to the writer. Enum values go out as
 * their raw strings, and nested input objects go out through their own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Input marshaller for one Variables instance; it holds no state besides that reference, so each
 * marshal call writes the same fields again.
 */
class GetBoardListIssuesQueryVariablesClosure implements InputFieldMarshaller {
  final GetBoardListIssuesQuery.Variables variables;

  GetBoardListIssuesQueryVariablesClosure(final GetBoardListIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // boardListId has no `defined` wrapper, so it is written on every call, even when null.
    writer.writeCustom("boardListId", CustomType.LISTID, variables.boardListId);
    // An undefined variable produces no writer call at all. A defined one calls the writer even
    // when its value is null, so "not set" and "set to null" stay distinct.
    if (variables.afterCursor.defined) {
      writer.writeString("afterCursor", variables.afterCursor.value);
    }
    if (variables.pageSize.defined) {
      writer.writeInt("pageSize", variables.pageSize.value);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // The null check comes first because rawValue() on a null enum would throw; a null wildcard
      // is passed to the writer as null.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      // The list writer object is built from the whole variables instance rather than from the
      // list. It is created only when the list is non-null.
      writer.writeList("labelName", variables.labelName.value != null ? new GetBoardListIssuesQueryVariablesClosure1x1(variables) : null);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetBoardListIssuesQueryVariablesClosure1x2(variables) : null);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.not.defined) {
      // The nested input object supplies its own marshaller; the null check keeps marshaller()
      // from being called on null.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.epicId.defined) {
      // Passed to the writer as a custom scalar typed EPICID; a null value is passed through
      // unchanged.
      writer.writeCustom("epicId", CustomType.EPICID, variables.epicId.value != null ? variables.epicId.value : null);
    }
    if (variables.iterationId.defined) {
      writer.writeList("iterationId", variables.iterationId.value != null ? new GetBoardListIssuesQueryVariablesClosure1x3(variables) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.weightWildcardId.defined) {
      writer.writeString("weightWildcardId", variables.weightWildcardId.value != null ? variables.weightWildcardId.value.rawValue() : null);
    }
    if (variables.types.defined) {
      // Written only when defined; a null list goes to the writer as null without building a list
      // writer.
      writer.writeList("types", variables.types.value != null ? new GetBoardListIssuesQueryVariablesClosure1x4(variables) : null);
    }
  }
}
