package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_26 through the owning mapper's m_26FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure27 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_26> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure27(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_26 read(ResponseReader reader) {
        // The closure number is one above the type index: closure 27 maps M_26 using
        // m_26FieldMapper, not m_27FieldMapper.
        return mapper.m_26FieldMapper.map(reader);
    }
}
