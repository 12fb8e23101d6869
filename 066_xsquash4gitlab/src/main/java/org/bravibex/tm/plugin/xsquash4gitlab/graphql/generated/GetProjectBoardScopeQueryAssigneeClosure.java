/*
 * Writes a GetProjectBoardScopeQuery.Assignee to an Apollo ResponseWriter as three string fields.
 * The __typename, username and name values are paired by index with Assignee.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryAssigneeClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Assignee assignee;

  GetProjectBoardScopeQueryAssigneeClosure(final GetProjectBoardScopeQuery.Assignee assignee) {
    this.assignee = assignee;
  }

  /**
   * Each value goes to the descriptor at its position: 0 is __typename, 1 is username and 2 is
   * name. Any change to the descriptor array must keep this order.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardScopeQuery.Assignee.$responseFields[0], assignee.__typename);
    writer.writeString(GetProjectBoardScopeQuery.Assignee.$responseFields[1], assignee.username);
    writer.writeString(GetProjectBoardScopeQuery.Assignee.$responseFields[2], assignee.name);
  }
}
