package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_29 through the owning mapper's m_29FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure30 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_29> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure30(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_29 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (30 reads M_29).
        return mapper.m_29FieldMapper.map(reader);
    }
}
