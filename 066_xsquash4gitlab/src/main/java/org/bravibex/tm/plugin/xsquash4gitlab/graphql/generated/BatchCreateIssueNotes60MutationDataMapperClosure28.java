package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_27 through the owning mapper's m_27FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure28 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_27> {

    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure28(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_27 read(ResponseReader reader) {
        // Fetched from the owning mapper on every call, not cached here; the class suffix runs one
        // above the index (28 reads M_27).
        return mapper.m_27FieldMapper.map(reader);
    }
}
