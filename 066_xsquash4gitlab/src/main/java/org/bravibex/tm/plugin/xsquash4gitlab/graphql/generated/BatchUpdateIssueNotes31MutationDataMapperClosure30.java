package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_29 through the owning mapper's m_29FieldMapper.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure30 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes31Mutation.M_29> {

    final BatchUpdateIssueNotes31Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure30(final BatchUpdateIssueNotes31Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes31Mutation.M_29 read(ResponseReader reader) {
        // The field mapper is looked up at each call, so m_29FieldMapper must be set before any
        // read, and a null mapper throws NullPointerException here.
        return mapper.m_29FieldMapper.map(reader);
    }
}
