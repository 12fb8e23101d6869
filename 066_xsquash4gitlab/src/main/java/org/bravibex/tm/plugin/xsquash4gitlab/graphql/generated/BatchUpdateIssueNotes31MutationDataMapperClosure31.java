package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_30 through the owning mapper's m_30FieldMapper.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure31 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes31Mutation.M_30> {

    final BatchUpdateIssueNotes31Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure31(final BatchUpdateIssueNotes31Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes31Mutation.M_30 read(ResponseReader reader) {
        // The field mapper is looked up at each call, so m_30FieldMapper must be set before any
        // read, and a null mapper throws NullPointerException here.
        return mapper.m_30FieldMapper.map(reader);
    }
}
