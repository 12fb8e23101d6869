/*
 * Serializes a board issue-id query's variables into GraphQL input fields through an Apollo
 * InputFieldWriter. The constructor keeps the Variables object, and marshal writes fullPath and
 * boardId every time, then each optional filter only when it was defined. Lists go out item by
 * item through list writers, enums as their raw strings, and nested filters through their own
 * marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Variables variables;

  GetProjectFilteredBoardIssueIdsCommunityQueryVariablesClosure(
      final GetProjectFilteredBoardIssueIdsCommunityQuery.Variables variables) {
    // Stored by reference, so marshal reads whatever the Variables object holds when it is called.
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    // The defined flag separates omitted from explicit null: an undefined input writes nothing,
    // while a defined input whose value is null writes the field as null.
    if (variables.iids.defined) {
      // The iids items are written by a separate list writer that is handed this closure.
      writer.writeList("iids", variables.iids.value != null ? new GetProjectFilteredBoardIssueIdsCommunityQueryVariablesClosure1x1(this) : null);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // The wildcard enum is sent as its raw string value, with null passed through unchanged.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          // Items are written in the iteration order of the stored collection.
          for (final String $item : variables.labelName.value) {
            listItemWriter.writeString($item);
          }
        }
      } : null);
    }
    if (variables.assigneeUsername.defined) {
      writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (final String $item : variables.assigneeUsername.value) {
            listItemWriter.writeString($item);
          }
        }
      } : null);
    }
    if (variables.not.defined) {
      // The not and or filters are nested input objects, each written by its own marshaller.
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
      writer.writeList("types", variables.types.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (final IssueType $item : variables.types.value) {
            // A null entry inside types is written as a null item rather than skipped.
            listItemWriter.writeString($item != null ? $item.rawValue() : null);
          }
        }
      } : null);
    }
  }
}
