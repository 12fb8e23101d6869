/*
 * Writes an Assignee's three string fields (typename, username, name) into a ResponseWriter, so
 * the object can be serialized back in response form.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryAssigneeClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Assignee assignee;

  GetGroupBoardScopeQueryAssigneeClosure(final GetGroupBoardScopeQuery.Assignee assignee) {
    this.assignee = assignee;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The indexes 0 to 2 must follow the order of Assignee.$responseFields; each descriptor
    // carries the field name its value is written under.
    writer.writeString(GetGroupBoardScopeQuery.Assignee.$responseFields[0], assignee.__typename);
    writer.writeString(GetGroupBoardScopeQuery.Assignee.$responseFields[1], assignee.username);
    writer.writeString(GetGroupBoardScopeQuery.Assignee.$responseFields[2], assignee.name);
  }
}
