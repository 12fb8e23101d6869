package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Metadata through the owning mapper's metadataFieldMapper.
 */
class IsEnterpriseEditionQueryDataMapperClosure implements ResponseReader.ObjectReader<IsEnterpriseEditionQuery.Metadata> {

    final IsEnterpriseEditionQuery.Data.Mapper mapper;

    IsEnterpriseEditionQueryDataMapperClosure(final IsEnterpriseEditionQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public IsEnterpriseEditionQuery.Metadata read(ResponseReader reader) {
        // The nested mapper is created once per Data mapper and shared by every read made through
        // this closure.
        return mapper.metadataFieldMapper.map(reader);
    }
}
