package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchUpdateIssueNotes19MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes19Mutation.M_12> {

    final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes19MutationDataMapperClosure13(final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The suffix runs one ahead of the field: Closure13 reads M_12 through m_12FieldMapper, so
     * match by generic type, not number.
     */
    @Override
    public BatchUpdateIssueNotes19Mutation.M_12 read(ResponseReader reader) {
        return mapper.m_12FieldMapper.map(reader);
    }
}
