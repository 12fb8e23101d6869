package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Project through the owning mapper's projectFieldMapper.
 */
class GetProjectIdQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIdQuery.Project> {

    final GetProjectIdQuery.Data.Mapper mapper;

    GetProjectIdQueryDataMapperClosure(final GetProjectIdQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectIdQuery.Project read(ResponseReader reader) {
        // Every nested read goes through the one Project.Mapper held by the owning Data.Mapper, so
        // no new mapper is built per response.
        return mapper.projectFieldMapper.map(reader);
    }
}
