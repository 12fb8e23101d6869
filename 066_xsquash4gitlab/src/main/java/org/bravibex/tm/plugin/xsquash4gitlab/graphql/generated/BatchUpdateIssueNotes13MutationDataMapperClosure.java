package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes13MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes13Mutation.M_0> {

    /**
     * The owning mapper is kept rather than its m_0FieldMapper, so the field mapper is only looked
     * up when read runs.
     */
    final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes13MutationDataMapperClosure(final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes13Mutation.M_0 read(ResponseReader reader) {
        // m_0FieldMapper must be set before the first read, or this line throws
        // NullPointerException.
        return mapper.m_0FieldMapper.map(reader);
    }
}
