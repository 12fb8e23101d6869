package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_5 through the owning mapper's m_5FieldMapper.
 */
class BatchUpdateIssueNotes29MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_5> {

    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure6(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Whatever m_5FieldMapper returns is passed through unchanged. The closure number runs one
     * ahead of the type: Closure6 reads M_5.
     */
    @Override
    public BatchUpdateIssueNotes29Mutation.M_5 read(ResponseReader reader) {
        return mapper.m_5FieldMapper.map(reader);
    }
}
