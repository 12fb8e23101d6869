/*
 * Lets the response reader build the nested Epics object of a Group by handing the reader to the
 * Group mapper's epics field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupEpicsQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupEpicsQuery.Epics> {
  final GetGroupEpicsQuery.Group.Mapper mapper;

  GetGroupEpicsQueryGroupMapperClosure(final GetGroupEpicsQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupEpicsQuery.Epics read(ResponseReader reader) {
    // The parsing itself lives in the Group mapper.
    return mapper.epicsFieldMapper.map(reader);
  }
}
