package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_29 through the owning mapper's m_29FieldMapper.
 */
class BatchCreateIssueNotes32MutationDataMapperClosure30 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_29> {

    final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes32MutationDataMapperClosure30(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes32Mutation.M_29 read(ResponseReader reader) {
        // m_29FieldMapper is dereferenced on each read, so it must be assigned on the owning
        // mapper before any response is read.
        return mapper.m_29FieldMapper.map(reader);
    }
}
