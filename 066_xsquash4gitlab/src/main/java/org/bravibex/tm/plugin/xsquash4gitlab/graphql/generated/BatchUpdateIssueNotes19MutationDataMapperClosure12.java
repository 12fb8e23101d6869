package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchUpdateIssueNotes19MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes19Mutation.M_11> {

    final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes19MutationDataMapperClosure12(final BatchUpdateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The suffix runs one ahead of the field: Closure12 reads M_11 through m_11FieldMapper, so
     * match by generic type, not number.
     */
    @Override
    public BatchUpdateIssueNotes19Mutation.M_11 read(ResponseReader reader) {
        return mapper.m_11FieldMapper.map(reader);
    }
}
