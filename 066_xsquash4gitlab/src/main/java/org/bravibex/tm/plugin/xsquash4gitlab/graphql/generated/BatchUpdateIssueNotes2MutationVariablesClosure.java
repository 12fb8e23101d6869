/*
 * Writes the mutation's four input variables into the GraphQL request, pairing two note ids with
 * their new bodies. Each id goes through the NOTEID custom scalar type, so whatever adapter is
 * registered for that type serializes it, while each body is written as a plain string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchUpdateIssueNotes2MutationVariablesClosure implements InputFieldMarshaller {
  final BatchUpdateIssueNotes2Mutation.Variables variables;

  BatchUpdateIssueNotes2MutationVariablesClosure(final BatchUpdateIssueNotes2Mutation.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // Each key must equal a variable name declared in the mutation document for the server to bind
    // the value.
    writer.writeCustom("id0", CustomType.NOTEID, variables.id0);
    writer.writeString("body0", variables.body0);
    writer.writeCustom("id1", CustomType.NOTEID, variables.id1);
    writer.writeString("body1", variables.body1);
  }
}
