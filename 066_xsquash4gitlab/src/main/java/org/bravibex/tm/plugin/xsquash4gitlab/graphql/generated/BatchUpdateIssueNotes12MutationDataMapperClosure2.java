package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_1 through the owning mapper's m_1FieldMapper.
 */
class BatchUpdateIssueNotes12MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes12Mutation.M_1> {

    final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes12MutationDataMapperClosure2(final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes12Mutation.M_1 read(ResponseReader reader) {
        // Closure2 reads M_1, not M_2. The unnumbered Closure takes M_0, so every suffix runs one
        // ahead of the index.
        return mapper.m_1FieldMapper.map(reader);
    }
}
