/*
 * Reads one milestones list item into a Node by following the list reader back to its milestones
 * mapper and calling that mapper's node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class MilestonesMapperNodeReader implements ResponseReader.ObjectReader<GetGroupMilestonesQuery.Node> {
    final GetGroupMilestonesQueryMilestonesMapperClosure2 listReader;

    MilestonesMapperNodeReader(final GetGroupMilestonesQueryMilestonesMapperClosure2 listReader) {
      this.listReader = listReader;
    }

    @Override
    public GetGroupMilestonesQuery.Node read(final ResponseReader reader) {
      // The chain listReader.mapper.nodeFieldMapper is walked anew on each read.
      return listReader.mapper.nodeFieldMapper.map(reader);
    }
  }
