/*
 * Writes a Milestones object through a response writer: its type name, then its page info as a
 * nested object, then its nodes as a list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMilestonesQueryMilestonesClosure implements ResponseFieldMarshaller {
    final GetGroupMilestonesQuery.Milestones milestones;

    GetGroupMilestonesQueryMilestonesClosure(final GetGroupMilestonesQuery.Milestones milestones) {
      this.milestones = milestones;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
      writer.writeString(GetGroupMilestonesQuery.Milestones.$responseFields[0], milestones.__typename);
      // Unlike the group's milestones field, pageInfo gets no null check here, so it must be
      // non-null when marshalling.
      writer.writeObject(GetGroupMilestonesQuery.Milestones.$responseFields[1], milestones.pageInfo.marshaller());
      // Each node is written by a MilestonesMarshallerNodesWriter, which is given this marshaller.
      writer.writeList(GetGroupMilestonesQuery.Milestones.$responseFields[2], milestones.nodes, new MilestonesMarshallerNodesWriter(this));
    }
  }
