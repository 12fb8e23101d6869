/*
 * Writes six id/body variable pairs, in index order 0 to 5, into an input field writer. Ids are
 * written as the NOTEID custom scalar and bodies as plain strings.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchUpdateIssueNotes6MutationVariablesClosure implements InputFieldMarshaller {
    final BatchUpdateIssueNotes6Mutation.Variables variables;

    BatchUpdateIssueNotes6MutationVariablesClosure(final BatchUpdateIssueNotes6Mutation.Variables variables) {
      this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      // Ids go through writeCustom with CustomType.NOTEID, so the scalar adapter for that type
      // decides their wire form.
      writer.writeCustom("id0", CustomType.NOTEID, variables.id0);
      writer.writeString("body0", variables.body0);
      writer.writeCustom("id1", CustomType.NOTEID, variables.id1);
      writer.writeString("body1", variables.body1);
      writer.writeCustom("id2", CustomType.NOTEID, variables.id2);
      writer.writeString("body2", variables.body2);
      writer.writeCustom("id3", CustomType.NOTEID, variables.id3);
      writer.writeString("body3", variables.body3);
      writer.writeCustom("id4", CustomType.NOTEID, variables.id4);
      writer.writeString("body4", variables.body4);
      writer.writeCustom("id5", CustomType.NOTEID, variables.id5);
      writer.writeString("body5", variables.body5);
    }
  }
