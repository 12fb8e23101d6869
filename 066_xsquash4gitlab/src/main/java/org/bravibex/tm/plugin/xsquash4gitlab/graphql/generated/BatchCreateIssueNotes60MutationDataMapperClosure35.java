package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_34 through the owning mapper's m_34FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure35 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_34> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure35(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_34 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (35 reads M_34).
        return mapper.m_34FieldMapper.map(reader);
    }
}
