package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchCreateIssueNotes20MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes20Mutation.M_0> {

    final BatchCreateIssueNotes20Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes20MutationDataMapperClosure(final BatchCreateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes20Mutation.M_0 read(ResponseReader reader) {
        // The unsuffixed closure covers index 0; the suffixed ones run one ahead, so Closure2
        // reads M_1, not M_2.
        return mapper.m_0FieldMapper.map(reader);
    }
}
