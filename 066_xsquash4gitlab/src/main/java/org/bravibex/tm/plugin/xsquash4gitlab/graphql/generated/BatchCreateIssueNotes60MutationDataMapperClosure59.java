package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_58 through the owning mapper's m_58FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure59 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_58> {

    /**
     * This is stored as passed. A null mapper fails only when read dereferences it.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure59(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_58 read(ResponseReader reader) {
        // Closure59 yields M_58, not M_59.
        return mapper.m_58FieldMapper.map(reader);
    }
}
