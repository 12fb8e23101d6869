package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_11 object to mapper.m_11FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_11> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure12(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_11 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 12 reads M_11 through
        // m_11FieldMapper. A null field mapper throws here.
        return mapper.m_11FieldMapper.map(reader);
    }
}
