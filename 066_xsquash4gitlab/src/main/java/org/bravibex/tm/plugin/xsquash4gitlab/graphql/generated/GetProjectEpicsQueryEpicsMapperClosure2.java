/*
 * Reads each entry of the epics node list by asking the list item reader for an object, read by a
 * node reader built around this instance.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectEpicsQueryEpicsMapperClosure2 implements ResponseReader.ListReader<GetProjectEpicsQuery.Node> {
    final GetProjectEpicsQuery.Epics.Mapper mapper;

    GetProjectEpicsQueryEpicsMapperClosure2(final GetProjectEpicsQuery.Epics.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectEpicsQuery.Node read(final ResponseReader.ListItemReader listItemReader) {
        // The node reader gets this instance, and through its package-visible field it can reach
        // the shared Epics mapper.
        return listItemReader.readObject(new GetProjectEpicsQueryNodeReader(this));
    }
}
