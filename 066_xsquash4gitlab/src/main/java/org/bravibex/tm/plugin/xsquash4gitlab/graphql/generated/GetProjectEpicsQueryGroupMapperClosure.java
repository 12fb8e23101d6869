/*
 * Lets the Group mapper's epics field mapper act as an object reader, so the epics object nested
 * under a group is read by that mapper when the reader reaches it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectEpicsQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetProjectEpicsQuery.Epics> {
    final GetProjectEpicsQuery.Group.Mapper mapper;

    GetProjectEpicsQueryGroupMapperClosure(final GetProjectEpicsQuery.Group.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectEpicsQuery.Epics read(final ResponseReader reader) {
        return mapper.epicsFieldMapper.map(reader);
    }
}
