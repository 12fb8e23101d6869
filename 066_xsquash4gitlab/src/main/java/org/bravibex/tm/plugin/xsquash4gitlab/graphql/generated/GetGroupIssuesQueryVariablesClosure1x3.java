/*
 * Writes the labelName query variable as a list: each string in the wrapped value becomes one list
 * item, in iteration order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssuesQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
        final GetGroupIssuesQueryVariablesClosure marshaller;

        GetGroupIssuesQueryVariablesClosure1x3(GetGroupIssuesQueryVariablesClosure marshaller) {
          this.marshaller = marshaller;
        }

        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          // The wrapped value must be non-null when this runs, because the loop iterates over it
          // directly.
          for (String $item : marshaller.variables.labelName.value ) {
            listItemWriter.writeString($item);
          }
        }
      }
