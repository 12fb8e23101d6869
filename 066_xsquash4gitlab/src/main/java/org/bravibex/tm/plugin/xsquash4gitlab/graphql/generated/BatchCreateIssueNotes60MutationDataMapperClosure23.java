package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_22 through the owning mapper's m_22FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_22> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure23(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_22 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (23 reads M_22).
        return mapper.m_22FieldMapper.map(reader);
    }
}
