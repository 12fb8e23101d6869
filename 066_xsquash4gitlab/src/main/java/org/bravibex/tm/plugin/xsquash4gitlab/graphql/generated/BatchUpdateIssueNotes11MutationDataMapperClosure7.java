package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchUpdateIssueNotes11MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes11Mutation.M_6> {

    final BatchUpdateIssueNotes11Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes11MutationDataMapperClosure7(final BatchUpdateIssueNotes11Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes11Mutation.M_6 read(ResponseReader reader) {
        // Suffix 7 reads M_6. A null m_6FieldMapper on the owning mapper fails here with a
        // NullPointerException.
        return mapper.m_6FieldMapper.map(reader);
    }
}
