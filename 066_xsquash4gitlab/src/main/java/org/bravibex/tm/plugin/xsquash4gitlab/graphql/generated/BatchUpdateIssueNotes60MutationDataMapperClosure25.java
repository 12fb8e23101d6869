package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_24 through the owning mapper's m_24FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_24> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure25(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_24 read(ResponseReader reader) {
        // Each read goes through the owning mapper's current m_24FieldMapper, so whatever that
        // field holds when read runs decides the result.
        return mapper.m_24FieldMapper.map(reader);
    }
}
