/*
 * Serializes the query's variables into GraphQL input through an InputFieldWriter. The fullPath
 * and boardId values are always written first, as custom scalars. Each optional filter carries a
 * defined flag and is written only when that flag is set. Enum filters are sent as their raw
 * strings, lists are written item by item, and the nested not and or filters go through their own
 * marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

@SuppressWarnings("all")class GetGroupFilteredBoardIssueCountQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupFilteredBoardIssueCountQuery.Variables variables;

  GetGroupFilteredBoardIssueCountQueryVariablesClosure(final GetGroupFilteredBoardIssueCountQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    // The defined flag separates an absent filter from one set to null. An undefined filter is
    // skipped entirely, while a defined null value is still written, as an explicit null.
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // Wildcard enums are converted to their raw string with rawValue. A defined but null enum is
      // written as null rather than having rawValue called on it.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      // When the list is defined but null, a null ListWriter is passed, so the field is sent as
      // null. Otherwise the anonymous writer emits each label in list order.
      writer.writeList("labelName", variables.labelName.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (String $item : variables.labelName.value) {
            listItemWriter.writeString($item);
          }
        }
      } : null);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (String $item : variables.assigneeUsername.value) {
            listItemWriter.writeString($item);
          }
        }
      } : null);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.not.defined) {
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
      writer.writeList("iterationId", variables.iterationId.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          // Iteration ids are held as plain objects, so each one is written as the ITERATIONID
          // custom scalar rather than as a string.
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
            // Unlike the other lists, each IssueType item is null-checked on its own. A null entry
            // is written as a null string instead of failing on rawValue.
            listItemWriter.writeString($item != null ? $item.rawValue() : null);
          }
        }
      } : null);
    }
  }
}
