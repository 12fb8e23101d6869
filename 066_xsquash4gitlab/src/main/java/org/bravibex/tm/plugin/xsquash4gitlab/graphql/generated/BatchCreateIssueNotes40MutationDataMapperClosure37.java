package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_36 through the owning mapper's m_36FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure37 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_36> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure37(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Looks up m_36FieldMapper on the held mapper at each call, so the mapper and that field must
     * both be non-null by then.
     */
    @Override
    public BatchCreateIssueNotes40Mutation.M_36 read(ResponseReader reader) {
        return mapper.m_36FieldMapper.map(reader);
    }
}
