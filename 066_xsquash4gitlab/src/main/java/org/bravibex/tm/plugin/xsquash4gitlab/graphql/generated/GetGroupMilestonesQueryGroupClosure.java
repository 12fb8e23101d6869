/*
 * Writes a Group back out through a response writer, putting each value under the matching entry
 * of the Group's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMilestonesQueryGroupClosure implements ResponseFieldMarshaller {
    final GetGroupMilestonesQuery.Group group;

    GetGroupMilestonesQueryGroupClosure(final GetGroupMilestonesQuery.Group group) {
      this.group = group;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
      // Indexes 0 to 2 of $responseFields pair with __typename, id and milestones, and the cast at
      // index 1 needs that entry to be a custom type field.
      writer.writeString(GetGroupMilestonesQuery.Group.$responseFields[0], group.__typename);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupMilestonesQuery.Group.$responseFields[1], group.id);
      // A null milestones writes a null object instead of calling marshaller on it.
      writer.writeObject(GetGroupMilestonesQuery.Group.$responseFields[2], group.milestones != null ? group.milestones.marshaller() : null);
    }
  }
