package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchCreateIssueNotes16MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes16Mutation.M_0> {

    /**
     * Shared with the owning mapper, not copied. A null m_0FieldMapper throws NullPointerException
     * only when read runs.
     */
    final BatchCreateIssueNotes16Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes16MutationDataMapperClosure(final BatchCreateIssueNotes16Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes16Mutation.M_0 read(ResponseReader reader) {
        return mapper.m_0FieldMapper.map(reader);
    }
}
