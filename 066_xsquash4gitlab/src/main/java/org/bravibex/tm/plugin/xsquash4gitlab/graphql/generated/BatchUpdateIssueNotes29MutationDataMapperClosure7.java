package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchUpdateIssueNotes29MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_6> {

    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure7(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Whatever m_6FieldMapper returns is passed through unchanged. The closure number runs one
     * ahead of the type: Closure7 reads M_6.
     */
    @Override
    public BatchUpdateIssueNotes29Mutation.M_6 read(ResponseReader reader) {
        return mapper.m_6FieldMapper.map(reader);
    }
}
