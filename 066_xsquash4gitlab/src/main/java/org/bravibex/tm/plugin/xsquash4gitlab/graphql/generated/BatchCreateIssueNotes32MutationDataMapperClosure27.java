package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_26 through the owning mapper's m_26FieldMapper.
 */
class BatchCreateIssueNotes32MutationDataMapperClosure27 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_26> {

    final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes32MutationDataMapperClosure27(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes32Mutation.M_26 read(ResponseReader reader) {
        // m_26FieldMapper is fetched from the owning mapper on every read, so it must be assigned
        // before any response reaches this reader.
        return mapper.m_26FieldMapper.map(reader);
    }
}
