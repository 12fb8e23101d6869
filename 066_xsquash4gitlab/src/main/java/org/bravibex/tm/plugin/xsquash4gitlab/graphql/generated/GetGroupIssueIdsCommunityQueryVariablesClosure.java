/*
 * Writes the query's input variables into the GraphQL request through an InputFieldWriter. The
 * group path is always written; every other variable is an optional input whose defined flag
 * decides whether its key appears at all. List variables are written item by item through
 * anonymous ListWriters, enum values go out as their raw string values, and the not and or filters
 * delegate to their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueIdsCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupIssueIdsCommunityQuery.Variables variables;

  GetGroupIssueIdsCommunityQueryVariablesClosure(final GetGroupIssueIdsCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // fullPath has no defined check, making it the one required variable; it is written through
    // the ID custom scalar type.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // A variable that was never set is left out of the request, while one set to null is sent as
    // an explicit null; for iids set to ["3", "7"] the writer emits a list of two strings.
    if (variables.iids.defined) {
      writer.writeList("iids", variables.iids.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (String $item : variables.iids.value) {
            listItemWriter.writeString($item);
          }
        }
      } : null);
    }
    // Plain string inputs need no conversion; only the defined flag gates them.
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.assigneeId.defined) {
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
    if (variables.state.defined) {
      // Enum inputs are sent as rawValue(); a null enum is sent as null rather than dereferenced.
      writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
    }
    if (variables.milestoneWildcardId.defined) {
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.milestoneTitle.defined) {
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
    // not and or are nested input objects written by their own marshallers; a defined null becomes
    // a null object.
    if (variables.not.defined) {
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.after.defined) {
      writer.writeString("after", variables.after.value);
    }
    if (variables.pageSize.defined) {
      writer.writeInt("pageSize", variables.pageSize.value);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (IssueType $item : variables.types.value) {
            // Each IssueType item is sent by raw value, and a null item inside the list stays null
            // instead of throwing.
            listItemWriter.writeString($item != null ? $item.rawValue() : null);
          }
        }
      } : null);
    }
  }
}
