package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_38 through the owning mapper's m_38FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure39 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_38> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure39(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Looks up m_38FieldMapper on the held mapper at each call, so the mapper and that field must
     * both be non-null by then.
     */
    @Override
    public BatchCreateIssueNotes40Mutation.M_38 read(ResponseReader reader) {
        return mapper.m_38FieldMapper.map(reader);
    }
}
