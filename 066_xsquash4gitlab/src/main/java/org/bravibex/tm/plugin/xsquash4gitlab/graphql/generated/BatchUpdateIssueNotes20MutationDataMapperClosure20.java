package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_19 through the owning mapper's m_19FieldMapper.
 */
class BatchUpdateIssueNotes20MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes20Mutation.M_19> {

    final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes20MutationDataMapperClosure20(final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Suffix 20 reads M_19, the last field, index 19, of the twenty written by the Data
     * marshaller.
     */
    @Override
    public BatchUpdateIssueNotes20Mutation.M_19 read(ResponseReader reader) {
        return mapper.m_19FieldMapper.map(reader);
    }
}
