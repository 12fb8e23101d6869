package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_1 through the owning mapper's m_1FieldMapper.
 */
class BatchUpdateIssueNotes13MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes13Mutation.M_1> {

    /**
     * The owning mapper is kept rather than its m_1FieldMapper, so the field mapper is only looked
     * up when read runs.
     */
    final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes13MutationDataMapperClosure2(final BatchUpdateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes13Mutation.M_1 read(ResponseReader reader) {
        // m_1FieldMapper must be set before the first read, or this line throws
        // NullPointerException.
        return mapper.m_1FieldMapper.map(reader);
    }
}
