package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_17 object to mapper.m_17FieldMapper; a null mapper fails only when read
 * runs.
 */
class MapperReader17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_17> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    MapperReader17(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_17 read(ResponseReader reader) {
        return mapper.m_17FieldMapper.map(reader);
    }
}
