package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Group through the owning mapper's groupFieldMapper.
 */
class GetGroupLabelsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupLabelsQuery.Group> {

    final GetGroupLabelsQuery.Data.Mapper mapper;

    GetGroupLabelsQueryDataMapperClosure(final GetGroupLabelsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupLabelsQuery.Group read(ResponseReader reader) {
        // Every read reuses the owning mapper's one groupFieldMapper instead of building a new
        // one.
        return mapper.groupFieldMapper.map(reader);
    }
}
