/*
 * Serialises the query's Variables into GraphQL input fields. fullPath and boardId are always
 * written as custom scalars. Every other variable sits in a holder with defined and value, and is
 * written only when defined is true. An unset optional is therefore left out entirely, while one
 * set to null is written as null. Values with rawValue() are sent as that raw string, lists go
 * through ListWriters, and the not and or filters are written by their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssuesQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectFilteredBoardIssuesQuery.Variables variables;

  GetProjectFilteredBoardIssuesQueryVariablesClosure(final GetProjectFilteredBoardIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // These two are written unconditionally, unlike every optional variable below.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
    if (variables.milestoneTitle.defined) {
      writer.writeString("milestoneTitle", variables.milestoneTitle.value);
    }
    if (variables.milestoneWildcardId.defined) {
      // The wildcard is sent in its raw string form. A null value is still written as an explicit
      // null, because defined has already chosen to include the field.
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.iterationTitle.defined) {
      writer.writeString("iterationTitle", variables.iterationTitle.value);
    }
    if (variables.labelName.defined) {
      // The ListWriter is built only for a non-null list, and its items are written only when the
      // writer invokes write. A null list passes null to writeList instead.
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
    // The not and or filters are nested input objects, so their own fields are serialised by that
    // object's marshaller rather than here.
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
      // epicId is sent as an EPICID custom scalar, in the same way as fullPath and boardId.
      writer.writeCustom("epicId", CustomType.EPICID, variables.epicId.value != null ? variables.epicId.value : null);
    }
    if (variables.iterationId.defined) {
      writer.writeList("iterationId", variables.iterationId.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          // Elements are typed only as Object, and each one is written as an ITERATIONID custom
          // scalar.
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
            // A null IssueType inside the list is kept as a null item rather than dropped.
            listItemWriter.writeString($item != null ? $item.rawValue() : null);
          }
        }
      } : null);
    }
  }
}
