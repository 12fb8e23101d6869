package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_21 through the owning mapper's m_21FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_21> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure22(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_21 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (22 reads M_21).
        return mapper.m_21FieldMapper.map(reader);
    }
}
