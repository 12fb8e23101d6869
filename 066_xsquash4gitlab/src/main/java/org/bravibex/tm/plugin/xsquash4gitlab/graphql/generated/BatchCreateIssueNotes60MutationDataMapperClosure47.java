package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_46 through the owning mapper's m_46FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure47 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_46> {

    /**
     * No null check is made here. A null mapper throws on the first read.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure47(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_46 read(ResponseReader reader) {
        // Closure47 reads M_46 through m_46FieldMapper.
        return mapper.m_46FieldMapper.map(reader);
    }
}
