package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_30 through the owning mapper's m_30FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure31 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_30> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure31(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_30 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (31 reads M_30).
        return mapper.m_30FieldMapper.map(reader);
    }
}
