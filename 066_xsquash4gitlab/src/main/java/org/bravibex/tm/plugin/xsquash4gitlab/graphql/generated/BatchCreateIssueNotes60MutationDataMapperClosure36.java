package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_35 through the owning mapper's m_35FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure36 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_35> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure36(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_35 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (36 reads M_35).
        return mapper.m_35FieldMapper.map(reader);
    }
}
