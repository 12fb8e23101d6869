package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_32 through the owning mapper's m_32FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure33 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_32> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure33(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.M_32 read(ResponseReader reader) {
        return mapper.m_32FieldMapper.map(reader);
    }
}
