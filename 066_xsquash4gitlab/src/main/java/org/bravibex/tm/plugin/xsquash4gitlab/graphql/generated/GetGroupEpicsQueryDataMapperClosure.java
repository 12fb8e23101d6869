package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Group through the owning mapper's groupFieldMapper.
 */
class GetGroupEpicsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupEpicsQuery.Group> {

    /**
     * The owning mapper; only its groupFieldMapper is used here.
     */
    final GetGroupEpicsQuery.Data.Mapper mapper;

    GetGroupEpicsQueryDataMapperClosure(final GetGroupEpicsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupEpicsQuery.Group read(ResponseReader reader) {
        // Reuses the owner's single Group.Mapper for every read instead of creating one per nested
        // object.
        return mapper.groupFieldMapper.map(reader);
    }
}
