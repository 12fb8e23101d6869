/*
 * Serializes one issue node as its type name, its id and then its notes object, following the
 * index order of Node1.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node1;
import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryNode1Closure implements ResponseFieldMarshaller {
  final Node1 node1;

  GetGroupFilteredBoardIssueNotesQueryNode1Closure(final Node1 node1) {
    this.node1 = node1;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Node1.$responseFields[0], node1.__typename);
    // The id is a custom scalar, so the generic field is cast to CustomTypeField before
    // writeCustom. A field of another kind at index 1 would throw ClassCastException here.
    writer.writeCustom((ResponseField.CustomTypeField) Node1.$responseFields[1], node1.id);
    // notes is written without a null check, so marshal requires node1.notes to be set.
    writer.writeObject(Node1.$responseFields[2], node1.notes.marshaller());
  }
}
