package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_54 through the owning mapper's m_54FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure55 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_54> {

    /**
     * There is no null check at construction. A null mapper fails inside read.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure55(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_54 read(ResponseReader reader) {
        // Closure55 reads M_54, so the type number is one below the class number.
        return mapper.m_54FieldMapper.map(reader);
    }
}
