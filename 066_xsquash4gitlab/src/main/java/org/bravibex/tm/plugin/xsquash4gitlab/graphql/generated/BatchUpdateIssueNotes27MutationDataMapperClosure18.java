package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_17 object to mapper.m_17FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_17> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure18(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_17 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 18 reads M_17 through
        // m_17FieldMapper. A null field mapper throws here.
        return mapper.m_17FieldMapper.map(reader);
    }
}
