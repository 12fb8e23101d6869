package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_16 through the owning mapper's m_16FieldMapper.
 */
class BatchUpdateIssueNotes19MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes19Mutation.M_16> {

    final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes19MutationDataMapperClosure17(final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The suffix runs one ahead of the field: Closure17 reads M_16 through m_16FieldMapper, so
     * match by generic type, not number.
     */
    @Override
    public BatchUpdateIssueNotes19Mutation.M_16 read(ResponseReader reader) {
        return mapper.m_16FieldMapper.map(reader);
    }
}
