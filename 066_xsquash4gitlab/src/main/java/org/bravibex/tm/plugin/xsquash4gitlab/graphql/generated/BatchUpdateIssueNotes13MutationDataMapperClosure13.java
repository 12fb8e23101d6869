package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchUpdateIssueNotes13MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes13Mutation.M_12> {

    /**
     * The owning mapper is kept rather than its m_12FieldMapper, so the field mapper is only
     * looked up when read runs.
     */
    final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes13MutationDataMapperClosure13(final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes13Mutation.M_12 read(ResponseReader reader) {
        // m_12FieldMapper must be set before the first read, or this line throws
        // NullPointerException.
        return mapper.m_12FieldMapper.map(reader);
    }
}
