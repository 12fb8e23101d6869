package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_34 through the owning mapper's m_34FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure35 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_34> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure35(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Looks up m_34FieldMapper on the held mapper at each call, so the mapper and that field must
     * both be non-null by then.
     */
    @Override
    public BatchCreateIssueNotes40Mutation.M_34 read(ResponseReader reader) {
        return mapper.m_34FieldMapper.map(reader);
    }
}
