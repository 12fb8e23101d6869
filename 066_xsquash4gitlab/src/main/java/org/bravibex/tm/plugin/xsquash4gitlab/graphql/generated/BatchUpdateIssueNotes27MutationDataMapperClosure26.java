package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_25 object to mapper.m_25FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_25> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure26(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_25 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 26 reads M_25 through
        // m_25FieldMapper. A null field mapper throws here.
        return mapper.m_25FieldMapper.map(reader);
    }
}
