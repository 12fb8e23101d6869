package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_23 object to mapper.m_23FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_23> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure24(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_23 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 24 reads M_23 through
        // m_23FieldMapper. A null field mapper throws here.
        return mapper.m_23FieldMapper.map(reader);
    }
}
