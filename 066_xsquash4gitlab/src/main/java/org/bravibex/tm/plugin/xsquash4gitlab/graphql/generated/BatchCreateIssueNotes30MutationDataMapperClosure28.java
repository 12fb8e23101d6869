package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_27 through the owning mapper's m_27FieldMapper.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure28 implements ResponseReader.ObjectReader<BatchCreateIssueNotes30Mutation.M_27> {

    final BatchCreateIssueNotes30Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes30MutationDataMapperClosure28(final BatchCreateIssueNotes30Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * m_27FieldMapper is read from the mapper on every call. A null mapper gets past the
     * constructor and throws NullPointerException here.
     */
    @Override
    public BatchCreateIssueNotes30Mutation.M_27 read(ResponseReader reader) {
        return mapper.m_27FieldMapper.map(reader);
    }
}
