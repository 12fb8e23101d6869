/*
 * Writes the query's variables as GraphQL input fields through an InputFieldWriter. fullPath is
 * written unconditionally as an ID custom scalar. Every other variable is a wrapper with a defined
 * flag and a value, and is written only when defined: an unset variable is left out, while a
 * defined null is sent as an explicit null. Lists are streamed item by item through anonymous
 * ListWriters, enum values are sent as their rawValue strings, and the nested not and or filters
 * delegate to their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueIdsQueryVariablesClosure implements InputFieldMarshaller {
      final GetGroupIssueIdsQuery.Variables variables;

      GetGroupIssueIdsQueryVariablesClosure(final GetGroupIssueIdsQuery.Variables variables) {
        this.variables = variables;
      }

      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // fullPath is the only variable written without a defined check, so it is always present
        // in the output.
        writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
        // Testing defined rather than the value separates omitted from null: iids unset writes
        // nothing, iids set to null writes iids as null, and iids set to ["1","2"] writes a
        // two-item list.
        if (variables.iids.defined) {
          writer.writeList("iids", variables.iids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // This loop runs only when write is called, so it reads variables.iids.value at that
              // point rather than when the ListWriter was created.
              for (String $item : variables.iids.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (variables.authorUsername.defined) {
          writer.writeString("authorUsername", variables.authorUsername.value);
        }
        if (variables.assigneeId.defined) {
          // assigneeId is sent as a plain string, not as an ID custom scalar like fullPath.
          writer.writeString("assigneeId", variables.assigneeId.value);
        }
        if (variables.assigneeUsernames.defined) {
          writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : variables.assigneeUsernames.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (variables.search.defined) {
          writer.writeString("search", variables.search.value);
        }
        if (variables.weight.defined) {
          writer.writeString("weight", variables.weight.value);
        }
        if (variables.state.defined) {
          // Enum variables are sent as their rawValue string; a defined null stays null instead of
          // being dereferenced.
          writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
        }
        if (variables.milestoneWildcardId.defined) {
          writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
        }
        if (variables.milestoneTitle.defined) {
          // milestoneTitle and labelName follow the same pattern as iids: a defined null list is
          // written as null, and any other value is written item by item as strings.
          writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : variables.milestoneTitle.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (variables.labelName.defined) {
          writer.writeList("labelName", variables.labelName.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : variables.labelName.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (variables.epicId.defined) {
          writer.writeString("epicId", variables.epicId.value);
        }
        if (variables.iterationWildcardId.defined) {
          writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
        }
        if (variables.iterationId.defined) {
          writer.writeList("iterationId", variables.iterationId.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : variables.iterationId.value) {
                // Unlike the other string lists, iteration ids are written item by item as ID
                // custom scalars.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (variables.types.defined) {
          writer.writeList("types", variables.types.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (IssueType $item : variables.types.value) {
                // Individual IssueType items may be null and are then written as null strings.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (variables.not.defined) {
          // not and or are nested input objects written through their own marshallers; a defined
          // null becomes a null object.
          writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
        }
        if (variables.or.defined) {
          writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
        }
        if (variables.after.defined) {
          // after carries a cursor string and is sent only when defined.
          writer.writeString("after", variables.after.value);
        }
        if (variables.pageSize.defined) {
          // pageSize is the only variable written with writeInt.
          writer.writeInt("pageSize", variables.pageSize.value);
        }
      }
    }
