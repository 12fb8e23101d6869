/*
 * Writes the iids query variable as an input list of strings.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x1 implements InputFieldWriter.ListWriter {
   final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldWriter;

   GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x1(final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldWriter) {
      this.fieldWriter = fieldWriter;
   }

   public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
      // Each iid in the stored variables' iids value becomes one list item, in iteration order,
      // and an empty collection writes a list with no items.
      for (String iid : this.fieldWriter.variables.iids.value) {
         listItemWriter.writeString(iid);
      }

   }
}
