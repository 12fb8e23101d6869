package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchCreateIssueNotes16MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes16Mutation.M_11> {

    final BatchCreateIssueNotes16Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes16MutationDataMapperClosure12(final BatchCreateIssueNotes16Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes16Mutation.M_11 read(ResponseReader reader) {
        // m_11FieldMapper is looked up on the owning mapper at every call rather than held here,
        // and its result is returned unwrapped.
        return mapper.m_11FieldMapper.map(reader);
    }
}
