package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_2 through the owning mapper's m_2FieldMapper.
 */
class BatchUpdateIssueNotes13MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes13Mutation.M_2> {

    /**
     * The owning mapper is kept rather than its m_2FieldMapper, so the field mapper is only looked
     * up when read runs.
     */
    final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes13MutationDataMapperClosure3(final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes13Mutation.M_2 read(ResponseReader reader) {
        // m_2FieldMapper must be set before the first read, or this line throws
        // NullPointerException.
        return mapper.m_2FieldMapper.map(reader);
    }
}
