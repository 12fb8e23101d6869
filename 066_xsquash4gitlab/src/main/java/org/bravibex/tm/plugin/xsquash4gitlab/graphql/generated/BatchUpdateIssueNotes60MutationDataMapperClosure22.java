package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_21 through the owning mapper's m_21FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_21> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure22(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_21 read(ResponseReader reader) {
        // m_21FieldMapper is looked up on the owning mapper at each call, not at construction, so
        // a null mapper fails only here.
        return mapper.m_21FieldMapper.map(reader);
    }
}
