package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_16 object to mapper.m_16FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_16> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure17(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_16 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 17 reads M_16 through
        // m_16FieldMapper. A null field mapper throws here.
        return mapper.m_16FieldMapper.map(reader);
    }
}
