/*
 * Reads each element of the epics node list: for every list item it reads an object, delegating
 * the parsing to the Epics mapper's node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupEpicsQueryEpicsMapperClosure2 implements ResponseReader.ListReader<GetGroupEpicsQuery.Node> {
  final GetGroupEpicsQuery.Epics.Mapper mapper;

  GetGroupEpicsQueryEpicsMapperClosure2(final GetGroupEpicsQuery.Epics.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupEpicsQuery.Node read(
      ResponseReader.ListItemReader listItemReader) {
    // A new EpicsNodeReader is made for each item, but all of them reach the same mapper through
    // this closure.
    return listItemReader.readObject(new EpicsNodeReader(this));
  }
}
