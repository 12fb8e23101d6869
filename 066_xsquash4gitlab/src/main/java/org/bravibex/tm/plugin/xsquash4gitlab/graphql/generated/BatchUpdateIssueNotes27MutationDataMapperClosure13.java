package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_12 object to mapper.m_12FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_12> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure13(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_12 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 13 reads M_12 through
        // m_12FieldMapper. A null field mapper throws here.
        return mapper.m_12FieldMapper.map(reader);
    }
}
