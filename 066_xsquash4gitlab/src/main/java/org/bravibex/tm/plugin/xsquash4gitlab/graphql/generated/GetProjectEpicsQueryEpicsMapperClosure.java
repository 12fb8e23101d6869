/*
 * Lets the Epics mapper's page info field mapper act as an object reader, so the page info object
 * nested inside epics is read by that shared mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectEpicsQueryEpicsMapperClosure implements ResponseReader.ObjectReader<GetProjectEpicsQuery.PageInfo> {
    final GetProjectEpicsQuery.Epics.Mapper mapper;

    GetProjectEpicsQueryEpicsMapperClosure(final GetProjectEpicsQuery.Epics.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectEpicsQuery.PageInfo read(final ResponseReader reader) {
        return mapper.pageInfoFieldMapper.map(reader);
    }
}
