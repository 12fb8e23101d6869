package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_9 through the owning mapper's m_9FieldMapper.
 */
class BatchUpdateIssueNotes13MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes13Mutation.M_9> {

    /**
     * The owning mapper is kept rather than its m_9FieldMapper, so the field mapper is only looked
     * up when read runs.
     */
    final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes13MutationDataMapperClosure10(final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes13Mutation.M_9 read(ResponseReader reader) {
        // m_9FieldMapper must be set before the first read, or this line throws
        // NullPointerException.
        return mapper.m_9FieldMapper.map(reader);
    }
}
