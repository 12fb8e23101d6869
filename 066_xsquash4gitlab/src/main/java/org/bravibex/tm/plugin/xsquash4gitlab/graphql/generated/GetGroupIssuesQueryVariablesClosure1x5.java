/*
 * Writes the types query variable as a list of strings, converting each IssueType in the wrapped
 * value to its rawValue(), in iteration order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssuesQueryVariablesClosure1x5 implements InputFieldWriter.ListWriter {
        final GetGroupIssuesQueryVariablesClosure marshaller;

        GetGroupIssuesQueryVariablesClosure1x5(GetGroupIssuesQueryVariablesClosure marshaller) {
          this.marshaller = marshaller;
        }

        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (IssueType $item : marshaller.variables.types.value ) {
            // A null entry is written as a null item, so the loop never calls rawValue() on null.
            listItemWriter.writeString($item != null ? $item.rawValue() : null);
          }
        }
      }
