/*
 * Writes the iterationId list of the GetProjectIssueCountQuery variables as GraphQL list items.
 * Each element is tagged as the custom ID type rather than sent as a plain string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class IterationIdsWriter implements InputFieldWriter.ListWriter {
    final GetProjectIssueCountQueryVariablesClosure inputMarshaller;

    IterationIdsWriter(final GetProjectIssueCountQueryVariablesClosure inputMarshaller) {
      this.inputMarshaller = inputMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // The list is read at write time through the closure, which creates this writer only when
      // iterationId.value is non-null.
      for (String $item : inputMarshaller.variables.iterationId.value) {
        listItemWriter.writeCustom(CustomType.ID, $item);
      }
    }
  }
