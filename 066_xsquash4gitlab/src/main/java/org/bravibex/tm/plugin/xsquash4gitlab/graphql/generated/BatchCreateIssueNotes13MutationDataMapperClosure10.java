package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_9 through the owning mapper's m_9FieldMapper.
 */
class BatchCreateIssueNotes13MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes13Mutation.M_9> {

    final BatchCreateIssueNotes13Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes13MutationDataMapperClosure10(final BatchCreateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes13Mutation.M_9 read(ResponseReader reader) {
        // The class suffix runs one ahead of the field, so Closure10 reads m_9. If m_9FieldMapper
        // is null, the read throws NullPointerException.
        return mapper.m_9FieldMapper.map(reader);
    }
}
