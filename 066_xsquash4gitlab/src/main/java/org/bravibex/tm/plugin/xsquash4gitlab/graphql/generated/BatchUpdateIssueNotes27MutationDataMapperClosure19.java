package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_18 object to mapper.m_18FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_18> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure19(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_18 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 19 reads M_18 through
        // m_18FieldMapper. A null field mapper throws here.
        return mapper.m_18FieldMapper.map(reader);
    }
}
