package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_37 through the owning mapper's m_37FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure38 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_37> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure38(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_37 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (38 reads M_37).
        return mapper.m_37FieldMapper.map(reader);
    }
}
