package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_10 through the owning mapper's m_10FieldMapper.
 */
class BatchUpdateIssueNotes13MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes13Mutation.M_10> {

    /**
     * The owning mapper is kept rather than its m_10FieldMapper, so the field mapper is only
     * looked up when read runs.
     */
    final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes13MutationDataMapperClosure11(final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes13Mutation.M_10 read(ResponseReader reader) {
        // m_10FieldMapper must be set before the first read, or this line throws
        // NullPointerException.
        return mapper.m_10FieldMapper.map(reader);
    }
}
