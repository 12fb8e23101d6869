/*
 * Serializes the query's input variables into a variables writer, one named entry per variable.
 * The full path is always written, as an ID custom scalar. Every other variable sits in a wrapper
 * whose defined flag decides whether it is written at all. Strings, the page size and nested
 * filter objects are written directly, enum values through their raw string value, and lists
 * through anonymous list writers that walk the collection.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssueIdsQueryVariablesClosure implements InputFieldMarshaller {
   final GetProjectIssueIdsQuery.Variables variables;

   GetProjectIssueIdsQueryVariablesClosure(final GetProjectIssueIdsQuery.Variables variables) {
      this.variables = variables;
   }

   @Override
   public void marshal(InputFieldWriter writer) throws IOException {
      // This is written with no defined check, so this variable goes out on every call, even when
      // its value is null.
      writer.writeCustom("fullPath", CustomType.ID, this.variables.fullPath);
      // An undefined wrapper leaves the key out entirely. A defined one with a null value passes a
      // null list writer, so the variable is sent as an explicit null instead of being omitted.
      if (this.variables.iids.defined) {
         writer.writeList("iids", this.variables.iids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
               // The loop reads the variables field when the writer invokes it, not a copy taken
               // when the list writer was created.
               for (String $item : variables.iids.value) {
                  listItemWriter.writeString($item);
               }
            }
         } : null);
      }

      if (this.variables.authorUsername.defined) {
         writer.writeString("authorUsername", this.variables.authorUsername.value);
      }

      if (this.variables.assigneeId.defined) {
         writer.writeString("assigneeId", this.variables.assigneeId.value);
      }

      if (this.variables.assigneeUsernames.defined) {
         writer.writeList("assigneeUsernames", this.variables.assigneeUsernames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
               for (String $item : variables.assigneeUsernames.value) {
                  listItemWriter.writeString($item);
               }
            }
         } : null);
      }

      if (this.variables.search.defined) {
         writer.writeString("search", this.variables.search.value);
      }

      if (this.variables.weight.defined) {
         // Weight is sent as a string, not a number.
         writer.writeString("weight", this.variables.weight.value);
      }

      if (this.variables.state.defined) {
         // Enum values are written as their raw string. A null enum is written as a null string
         // rather than dereferenced.
         writer.writeString("state", this.variables.state.value != null ? this.variables.state.value.rawValue() : null);
      }

      if (this.variables.milestoneWildcardId.defined) {
         writer.writeString("milestoneWildcardId", this.variables.milestoneWildcardId.value != null ? this.variables.milestoneWildcardId.value.rawValue() : null);
      }

      if (this.variables.milestoneTitle.defined) {
         writer.writeList("milestoneTitle", this.variables.milestoneTitle.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
               for (String $item : variables.milestoneTitle.value) {
                  listItemWriter.writeString($item);
               }
            }
         } : null);
      }

      if (this.variables.labelName.defined) {
         writer.writeList("labelName", this.variables.labelName.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
               for (String $item : variables.labelName.value) {
                  listItemWriter.writeString($item);
               }
            }
         } : null);
      }

      if (this.variables.epicId.defined) {
         writer.writeString("epicId", this.variables.epicId.value);
      }

      if (this.variables.iterationWildcardId.defined) {
         writer.writeString("iterationWildcardId", this.variables.iterationWildcardId.value != null ? this.variables.iterationWildcardId.value.rawValue() : null);
      }

      if (this.variables.iterationId.defined) {
         writer.writeList("iterationId", this.variables.iterationId.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
               for (String $item : variables.iterationId.value) {
                  // Unlike the other string lists, iteration ids are written item by item as ID
                  // custom scalars, so the writer applies the ID type's handling to each.
                  listItemWriter.writeCustom(CustomType.ID, $item);
               }
            }
         } : null);
      }

      if (this.variables.not.defined) {
         // Nested filter objects are written through their own input marshaller, so their fields
         // are serialized by that object's marshaller, not here.
         writer.writeObject("not", this.variables.not.value != null ? this.variables.not.value.marshaller() : null);
      }

      if (this.variables.or.defined) {
         writer.writeObject("or", this.variables.or.value != null ? this.variables.or.value.marshaller() : null);
      }

      if (this.variables.after.defined) {
         writer.writeString("after", this.variables.after.value);
      }

      if (this.variables.pageSize.defined) {
         // The page size is the only numeric variable and is written as an int.
         writer.writeInt("pageSize", this.variables.pageSize.value);
      }

      if (this.variables.types.defined) {
         writer.writeList("types", this.variables.types.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
               for (IssueType $item : variables.types.value) {
                  // Each type is mapped to its raw value individually, so a null element in the
                  // list becomes a null string instead of throwing.
                  listItemWriter.writeString($item != null ? $item.rawValue() : null);
               }
            }
         } : null);
      }

   }
}
