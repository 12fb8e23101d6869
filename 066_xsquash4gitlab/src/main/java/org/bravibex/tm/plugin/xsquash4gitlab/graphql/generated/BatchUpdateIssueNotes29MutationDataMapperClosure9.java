package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_8 through the owning mapper's m_8FieldMapper.
 */
class BatchUpdateIssueNotes29MutationDataMapperClosure9 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_8> {

    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure9(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Whatever m_8FieldMapper returns is passed through unchanged. The closure number runs one
     * ahead of the type: Closure9 reads M_8.
     */
    @Override
    public BatchUpdateIssueNotes29Mutation.M_8 read(ResponseReader reader) {
        return mapper.m_8FieldMapper.map(reader);
    }
}
