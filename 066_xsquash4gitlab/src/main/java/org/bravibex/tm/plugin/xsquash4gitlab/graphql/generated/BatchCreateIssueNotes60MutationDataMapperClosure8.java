package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_7 through the owning mapper's m_7FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_7> {

    /**
     * m_7FieldMapper is resolved through this reference at read time.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure8(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_7 read(ResponseReader reader) {
        // Closure8 reads M_7, keeping the offset by one.
        return mapper.m_7FieldMapper.map(reader);
    }
}
