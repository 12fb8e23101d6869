package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_13 through the owning mapper's m_13FieldMapper.
 */
class BatchCreateIssueNotes14MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.M_13> {

    final BatchCreateIssueNotes14Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes14MutationDataMapperClosure14(final BatchCreateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.M_13 read(ResponseReader reader) {
        // m_13FieldMapper is taken from the owning mapper on each read; a null mapper throws here
        // rather than at construction.
        return mapper.m_13FieldMapper.map(reader);
    }
}
