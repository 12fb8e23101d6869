package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_24 through the owning mapper's m_24FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_24> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure25(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_24 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (25 reads M_24).
        return mapper.m_24FieldMapper.map(reader);
    }
}
