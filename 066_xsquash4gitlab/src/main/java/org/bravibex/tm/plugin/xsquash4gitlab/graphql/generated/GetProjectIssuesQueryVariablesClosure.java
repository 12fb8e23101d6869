/*
 * Serializes the variables of the project-issues query into GraphQL input fields through an
 * InputFieldWriter. fullPath is written unconditionally as an ID custom scalar. Every other
 * variable is written only when its defined flag is set, so unset variables are left out of the
 * input, while a defined null is written as an explicit null. Values that carry rawValue() are
 * sent as their raw strings, lists go through ListWriter callbacks, and the not and or filters
 * delegate to their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssuesQueryVariablesClosure implements InputFieldMarshaller {
  /**
   * Read each time marshal runs; the constructor only stores the reference.
   */
  final GetProjectIssuesQuery.Variables variables;

  GetProjectIssuesQueryVariablesClosure(final GetProjectIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    if(variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if(variables.assigneeId.defined) {
      writer.writeString("assigneeId", variables.assigneeId.value);
    }
    if(variables.assigneeUsernames.defined) {
      // A defined but null list is written as null. Otherwise a separate list writer, given this
      // closure, supplies the items.
      writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new GetProjectIssuesQueryVariablesClosure1x1(this) : null);
    }
    if(variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if(variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if(variables.state.defined) {
      // The null check comes before rawValue() so that a defined null state is written as null
      // rather than throwing.
      writer.writeString("state", variables.state.value != null?variables.state.value.rawValue():null);
    }
    if(variables.milestoneWildcardId.defined) {
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null?variables.milestoneWildcardId.value.rawValue():null);
    }
    if(variables.milestoneTitle.defined) {
      writer.writeList("milestoneTitle", variables.milestoneTitle.value != null?new GetProjectIssuesQueryVariablesClosure1x2(this):null);
    }
    if(variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null?new GetProjectIssuesQueryVariablesClosure1x3(this):null);
    }
    if(variables.epicId.defined) {
      writer.writeString("epicId", variables.epicId.value);
    }
    if(variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null?variables.iterationWildcardId.value.rawValue():null);
    }
    if(variables.iterationId.defined) {
      // Each iteration ID is written as an ID custom scalar, the same type used for fullPath.
      writer.writeList("iterationId", variables.iterationId.value != null?new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (String $item : variables.iterationId.value) {
            listItemWriter.writeCustom(CustomType.ID, $item);
          }
        }
      }:null);
    }
    if(variables.not.defined) {
      // The nested filter objects supply their own marshallers, so their inner fields are
      // serialized by those classes.
      writer.writeObject("not", variables.not.value != null?variables.not.value.marshaller():null);
    }
    if(variables.or.defined) {
      writer.writeObject("or", variables.or.value != null?variables.or.value.marshaller():null);
    }
    if(variables.after.defined) {
      writer.writeString("after", variables.after.value);
    }
    if(variables.pageSize.defined) {
      writer.writeInt("pageSize", variables.pageSize.value);
    }
    if(variables.types.defined) {
      writer.writeList("types", variables.types.value != null?new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (IssueType $item : variables.types.value) {
            // Null entries in the types list are kept as null items instead of being skipped.
            listItemWriter.writeString($item != null?$item.rawValue():null);
          }
        }
      }:null);
    }

  }
}
