/*
 * Serialises the input variables of GetIssueCommunityByIdQuery into the request. The only
 * variable, id, is written under the name "id".
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetIssueCommunityByIdQueryVariablesClosure implements InputFieldMarshaller {
  final GetIssueCommunityByIdQuery.Variables variables;

  GetIssueCommunityByIdQueryVariablesClosure(final GetIssueCommunityByIdQuery.Variables variables) {
    this.variables = variables;
  }

  /**
   * Tagging the value with CustomType.ISSUEID makes the writer treat it as that custom scalar
   * rather than as a plain string.
   */
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("id", CustomType.ISSUEID, variables.id);
  }
}
