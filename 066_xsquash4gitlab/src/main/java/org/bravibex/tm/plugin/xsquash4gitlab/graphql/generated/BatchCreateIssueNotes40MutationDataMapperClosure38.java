package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_37 through the owning mapper's m_37FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure38 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_37> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure38(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Resolves m_37FieldMapper from the held mapper only when read runs; a null mapper or field
     * throws NullPointerException here.
     */
    @Override
    public BatchCreateIssueNotes40Mutation.M_37 read(ResponseReader reader) {
        return mapper.m_37FieldMapper.map(reader);
    }
}
