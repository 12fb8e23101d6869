package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_9 through the owning mapper's m_9FieldMapper.
 */
class BatchCreateIssueNotes15MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes15Mutation.M_9> {

    final BatchCreateIssueNotes15Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes15MutationDataMapperClosure10(final BatchCreateIssueNotes15Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes15Mutation.M_9 read(ResponseReader reader) {
        // The suffix is one ahead of the field: this Closure10 reads m_9 through m_9FieldMapper,
        // so match by field name.
        return mapper.m_9FieldMapper.map(reader);
    }
}
