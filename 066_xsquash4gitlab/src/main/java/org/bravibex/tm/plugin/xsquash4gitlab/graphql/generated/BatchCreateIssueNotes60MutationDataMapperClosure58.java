package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_57 through the owning mapper's m_57FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure58 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_57> {

    /**
     * m_57FieldMapper is looked up through this reference at read time.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure58(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_57 read(ResponseReader reader) {
        // The offset by one holds: Closure58 reads M_57.
        return mapper.m_57FieldMapper.map(reader);
    }
}
