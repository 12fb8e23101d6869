package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_26 through the owning mapper's m_26FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure27 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_26> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure27(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_26 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (27 reads M_26).
        return mapper.m_26FieldMapper.map(reader);
    }
}
