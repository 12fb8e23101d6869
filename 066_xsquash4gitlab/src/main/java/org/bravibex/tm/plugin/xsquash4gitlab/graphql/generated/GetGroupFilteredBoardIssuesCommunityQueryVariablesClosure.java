/*
 * Turns the query's Variables into input fields for the request. fullPath and boardId are always
 * written as custom scalars. Every other variable is written only when its defined flag is set,
 * and a defined variable whose value is null is sent as an explicit null instead of being left
 * out. Enum values go out as their raw strings, nested filter objects go out through their own
 * marshallers, and string lists are written item by item.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure implements InputFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Variables variables;

    GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Variables variables) {
      this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      // fullPath is written with CustomType.ID and boardId with CustomType.BOARDID, with no
      // defined check, so these two are always part of the variables.
      writer.writeCustom("fullPath", CustomType.ID, this.variables.fullPath);
      writer.writeCustom("boardId", CustomType.BOARDID, this.variables.boardId);
      // The defined flag separates "not set", which writes nothing, from "set to null", which
      // writes a null value; for example, an undefined milestoneTitle is left out of the request
      // entirely.
      if (variables.milestoneTitle.defined) {
        writer.writeString("milestoneTitle", this.variables.milestoneTitle.value);
      }
      if (variables.milestoneWildcardId.defined) {
        // The wildcard enum is sent as its rawValue string, and a null value stays null instead of
        // throwing on rawValue().
        writer.writeString("milestoneWildcardId", this.variables.milestoneWildcardId.value != null ? this.variables.milestoneWildcardId.value.rawValue() : null);
      }
      if (variables.labelName.defined) {
        // A null labelName list passes a null ListWriter to writeList; a non-null list writes each
        // label in order, and an empty list writes no items.
        writer.writeList("labelName", this.variables.labelName.value != null ? new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (String item : variables.labelName.value) {
              listItemWriter.writeString(item);
            }
          }
        } : null);
      }
      if (variables.assigneeUsername.defined) {
        writer.writeList("assigneeUsername", this.variables.assigneeUsername.value != null ? new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (String item : variables.assigneeUsername.value) {
              listItemWriter.writeString(item);
            }
          }
        } : null);
      }
      if (variables.not.defined) {
        // The not and or filters are nested input objects, so each one is written by calling its
        // own marshaller; a null value writes a null object.
        writer.writeObject("not", this.variables.not.value != null ? this.variables.not.value.marshaller() : null);
      }
      if (variables.or.defined) {
        writer.writeObject("or", this.variables.or.value != null ? this.variables.or.value.marshaller() : null);
      }
      if (variables.authorUsername.defined) {
        writer.writeString("authorUsername", this.variables.authorUsername.value);
      }
      if (variables.search.defined) {
        writer.writeString("search", this.variables.search.value);
      }
      if (variables.types.defined) {
        writer.writeList("types", this.variables.types.value != null ? new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (IssueType item : variables.types.value) {
              // Each IssueType is written as its rawValue string; a null entry inside the list is
              // kept as a null item instead of being skipped.
              listItemWriter.writeString(item != null ? item.rawValue() : null);
            }
          }
        } : null);
      }
    }
  }
