package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_35 through the owning mapper's m_35FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure36 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_35> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure36(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Resolves m_35FieldMapper from the held mapper only when read runs; a null mapper or field
     * throws NullPointerException here.
     */
    @Override
    public BatchCreateIssueNotes40Mutation.M_35 read(ResponseReader reader) {
        return mapper.m_35FieldMapper.map(reader);
    }
}
