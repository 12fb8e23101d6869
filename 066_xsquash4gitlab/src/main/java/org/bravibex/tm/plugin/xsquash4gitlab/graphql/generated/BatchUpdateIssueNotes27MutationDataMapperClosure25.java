package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_24 object to mapper.m_24FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_24> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure25(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_24 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 25 reads M_24 through
        // m_24FieldMapper. A null field mapper throws here.
        return mapper.m_24FieldMapper.map(reader);
    }
}
