/*
 * Lets the response reader build the PageInfo object inside an Epics result by handing the reader
 * to the Epics mapper's page-info field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupEpicsQueryEpicsMapperClosure implements ResponseReader.ObjectReader<GetGroupEpicsQuery.PageInfo> {
  final GetGroupEpicsQuery.Epics.Mapper mapper;

  GetGroupEpicsQueryEpicsMapperClosure(final GetGroupEpicsQuery.Epics.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupEpicsQuery.PageInfo read(ResponseReader reader) {
    // The mapper supplies the parsing; this reader only adapts it to the ObjectReader interface.
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
