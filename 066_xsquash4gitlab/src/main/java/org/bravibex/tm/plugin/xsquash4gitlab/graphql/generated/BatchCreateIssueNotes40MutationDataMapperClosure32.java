package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_31 through the owning mapper's m_31FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure32 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_31> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure32(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.M_31 read(ResponseReader reader) {
        return mapper.m_31FieldMapper.map(reader);
    }
}
