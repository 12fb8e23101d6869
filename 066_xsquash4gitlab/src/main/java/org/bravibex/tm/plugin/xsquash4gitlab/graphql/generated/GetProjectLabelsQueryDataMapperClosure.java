package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Project through the owning mapper's projectFieldMapper.
 */
class GetProjectLabelsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectLabelsQuery.Project> {

    final GetProjectLabelsQuery.Data.Mapper mapper;

    GetProjectLabelsQueryDataMapperClosure(final GetProjectLabelsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectLabelsQuery.Project read(ResponseReader reader) {
        // This reuses the owning mapper's projectFieldMapper, so every Project read through one
        // Data mapper shares a single instance.
        return mapper.projectFieldMapper.map(reader);
    }
}
