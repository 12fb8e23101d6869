package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_25 through the owning mapper's m_25FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_25> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure26(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_25 read(ResponseReader reader) {
        // The whole read is delegated, and nothing here checks or changes the value, so a null
        // from m_25FieldMapper is passed straight through.
        return mapper.m_25FieldMapper.map(reader);
    }
}
