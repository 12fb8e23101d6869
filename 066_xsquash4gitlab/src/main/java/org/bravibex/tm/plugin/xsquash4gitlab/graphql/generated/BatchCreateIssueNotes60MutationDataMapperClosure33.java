package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_32 through the owning mapper's m_32FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure33 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_32> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure33(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_32 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (33 reads M_32).
        return mapper.m_32FieldMapper.map(reader);
    }
}
