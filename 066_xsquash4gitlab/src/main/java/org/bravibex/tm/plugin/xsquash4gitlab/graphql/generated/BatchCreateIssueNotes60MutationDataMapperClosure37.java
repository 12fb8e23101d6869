package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_36 through the owning mapper's m_36FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure37 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_36> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure37(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_36 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (37 reads M_36).
        return mapper.m_36FieldMapper.map(reader);
    }
}
