/*
 * Reads each entry of the milestones nodes list as a Node, handing the object reading for each
 * item to a MilestonesMapperNodeReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMilestonesQueryMilestonesMapperClosure2 implements ResponseReader.ListReader<GetGroupMilestonesQuery.Node> {
    final GetGroupMilestonesQuery.Milestones.Mapper mapper;

    GetGroupMilestonesQueryMilestonesMapperClosure2(final GetGroupMilestonesQuery.Milestones.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupMilestonesQuery.Node read(final ResponseReader.ListItemReader listItemReader) {
      // The node reader gets this instance and reaches the mapper's nodeFieldMapper through its
      // mapper field.
      return listItemReader.readObject(new MilestonesMapperNodeReader(this));
    }
  }
