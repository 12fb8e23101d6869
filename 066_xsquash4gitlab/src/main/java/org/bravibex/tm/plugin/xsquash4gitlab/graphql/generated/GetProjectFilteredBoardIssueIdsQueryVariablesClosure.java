/*
 * Serializes the variables of a board issue-ids query into an Apollo InputFieldWriter, one named
 * field at a time. fullPath and boardId are written unconditionally, while every other field is
 * written only when its wrapper's defined flag is set. List fields are handed to the writer as
 * ListWriter callbacks that read from the same variables object, enum-valued fields are sent as
 * their raw string values, and the nested not and or filters delegate to their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueIdsQueryVariablesClosure implements InputFieldMarshaller {
  GetProjectFilteredBoardIssueIdsQueryVariablesClosure(final GetProjectFilteredBoardIssueIdsQuery.Variables variables) {
    this.variables = variables;
  }

  /**
   * Shared with the list helpers, which receive this instance, so marshalling reads one set of
   * variables throughout.
   */
  final GetProjectFilteredBoardIssueIdsQuery.Variables variables;

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    // The defined check separates an unset input from one set to null: unset iids are left out
    // entirely, while defined-but-null iids are written as an explicit null list.
    if (variables.iids.defined) {
      writer.writeList("iids", variables.iids.value != null ? new GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x1(this) : null);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // Wildcard enums are converted with rawValue so the writer receives a plain string, and a
      // null enum stays null rather than failing.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x2(this) : null);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x3(this) : null);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.not.defined) {
      // The nested filter writes its own fields through the marshaller it returns, and a null
      // value is written as an explicit null object.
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
      // The writer calls this callback to produce the list, so the loop runs at write time and
      // emits each element as an ITERATIONID custom scalar.
      writer.writeList("iterationId", variables.iterationId.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (Object $item : variables.iterationId.value) {
            listItemWriter.writeCustom(CustomType.ITERATIONID, $item);
          }
        }
      } : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.weightWildcardId.defined) {
      writer.writeString("weightWildcardId", variables.weightWildcardId.value != null ? variables.weightWildcardId.value.rawValue() : null);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (IssueType $item : variables.types.value) {
            // Null elements are kept as null entries, so a list such as [a type, null] still
            // produces two items in the same order.
            listItemWriter.writeString($item != null ? $item.rawValue() : null);
          }
        }
      } : null);
    }
  }
}
