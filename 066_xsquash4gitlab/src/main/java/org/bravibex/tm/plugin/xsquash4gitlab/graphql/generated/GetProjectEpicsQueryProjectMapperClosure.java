/*
 * Lets the Project mapper's group field mapper act as an object reader, so the group object nested
 * in a project is read by that shared mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectEpicsQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectEpicsQuery.Group> {
    final GetProjectEpicsQuery.Project.Mapper mapper;

    GetProjectEpicsQueryProjectMapperClosure(final GetProjectEpicsQuery.Project.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectEpicsQuery.Group read(final ResponseReader reader) {
        return mapper.groupFieldMapper.map(reader);
    }
}
