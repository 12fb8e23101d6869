package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_31 through the owning mapper's m_31FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure32 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_31> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure32(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_31 read(ResponseReader reader) {
        // Closure 32 reads M_31 with m_31FieldMapper; the closure number is one higher than the
        // type it produces.
        return mapper.m_31FieldMapper.map(reader);
    }
}
