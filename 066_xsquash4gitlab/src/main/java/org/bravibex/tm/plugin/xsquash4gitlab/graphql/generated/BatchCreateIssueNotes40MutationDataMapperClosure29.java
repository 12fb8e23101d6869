package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_28 through the owning mapper's m_28FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure29 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_28> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure29(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.M_28 read(ResponseReader reader) {
        return mapper.m_28FieldMapper.map(reader);
    }
}
