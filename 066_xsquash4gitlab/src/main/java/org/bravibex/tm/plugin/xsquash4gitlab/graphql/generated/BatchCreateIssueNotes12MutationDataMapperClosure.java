package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchCreateIssueNotes12MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes12Mutation.M_0> {

    final BatchCreateIssueNotes12Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes12MutationDataMapperClosure(final BatchCreateIssueNotes12Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes12Mutation.M_0 read(ResponseReader reader) {
        // Delegates to the mapper's m_0FieldMapper at read time, so this reader adds no parsing of
        // its own and returns whatever that yields.
        return mapper.m_0FieldMapper.map(reader);
    }
}
