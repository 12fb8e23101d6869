package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_15 object to mapper.m_15FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_15> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure16(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_15 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 16 reads M_15 through
        // m_15FieldMapper. A null field mapper throws here.
        return mapper.m_15FieldMapper.map(reader);
    }
}
