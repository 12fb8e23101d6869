/*
 * Writes the iterationId query variable as a list, with one item for each string in the wrapped
 * value, in iteration order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssuesQueryVariablesClosure1x4 implements InputFieldWriter.ListWriter {
        final GetGroupIssuesQueryVariablesClosure marshaller;

        GetGroupIssuesQueryVariablesClosure1x4(GetGroupIssuesQueryVariablesClosure marshaller) {
          this.marshaller = marshaller;
        }

        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (String $item : marshaller.variables.iterationId.value ) {
            // Items are written as the custom ID scalar rather than as plain strings, so the
            // writer handles them as the ID type.
            listItemWriter.writeCustom(CustomType.ID, $item);
          }
        }
      }
