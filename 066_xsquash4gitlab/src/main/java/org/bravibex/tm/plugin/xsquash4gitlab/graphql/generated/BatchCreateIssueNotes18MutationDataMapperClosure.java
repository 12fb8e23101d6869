package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchCreateIssueNotes18MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.M_0> {

    final BatchCreateIssueNotes18Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes18MutationDataMapperClosure(final BatchCreateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.M_0 read(ResponseReader reader) {
        // m_0FieldMapper is looked up at each call, not at construction; if it is null this throws
        // NullPointerException.
        return mapper.m_0FieldMapper.map(reader);
    }
}
