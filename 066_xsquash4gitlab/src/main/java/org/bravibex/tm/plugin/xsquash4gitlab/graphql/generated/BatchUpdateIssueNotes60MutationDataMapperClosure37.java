package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_36 through the owning mapper's m_36FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure37 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_36> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure37(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_36 read(ResponseReader reader) {
        // Delegates to the owning mapper's m_36FieldMapper, looked up at call time; a null mapper
        // throws NullPointerException here.
        return mapper.m_36FieldMapper.map(reader);
    }
}
