/*
 * Streams the labelName query variable as a list of strings, in list order. The values come from
 * the variables marshaller that creates this writer only when labelName is defined and non-null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class LabelNameListWriter implements InputFieldWriter.ListWriter {
    final GetBoardListIssueIdsCommunityQueryVariablesClosure variablesMarshaller;
    LabelNameListWriter(final GetBoardListIssueIdsCommunityQueryVariablesClosure variablesMarshaller) {
      this.variablesMarshaller = variablesMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      for (final String $item : variablesMarshaller.variables.labelName.value) {
        listItemWriter.writeString($item);
      }
    }
  }
