package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_14 object to mapper.m_14FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_14> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure15(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_14 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 15 reads M_14 through
        // m_14FieldMapper. A null field mapper throws here.
        return mapper.m_14FieldMapper.map(reader);
    }
}
