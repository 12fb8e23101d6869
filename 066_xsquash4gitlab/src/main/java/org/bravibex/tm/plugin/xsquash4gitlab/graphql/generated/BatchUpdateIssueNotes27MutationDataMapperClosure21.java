package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_20 object to mapper.m_20FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_20> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure21(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_20 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 21 reads M_20 through
        // m_20FieldMapper. A null field mapper throws here.
        return mapper.m_20FieldMapper.map(reader);
    }
}
