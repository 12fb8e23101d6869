package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_15 through the owning mapper's m_15FieldMapper.
 */
class BatchUpdateIssueNotes19MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes19Mutation.M_15> {

    final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes19MutationDataMapperClosure16(final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The suffix runs one ahead of the field: Closure16 reads M_15 through m_15FieldMapper, so
     * match by generic type, not number.
     */
    @Override
    public BatchUpdateIssueNotes19Mutation.M_15 read(ResponseReader reader) {
        return mapper.m_15FieldMapper.map(reader);
    }
}
