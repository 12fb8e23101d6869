package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_3 through the owning mapper's m_3FieldMapper.
 */
class BatchUpdateIssueNotes12MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes12Mutation.M_3> {

    final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes12MutationDataMapperClosure4(final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes12Mutation.M_3 read(ResponseReader reader) {
        // Suffix 4 maps to M_3, keeping the one-ahead numbering. A null mapper throws
        // NullPointerException here rather than in the constructor.
        return mapper.m_3FieldMapper.map(reader);
    }
}
