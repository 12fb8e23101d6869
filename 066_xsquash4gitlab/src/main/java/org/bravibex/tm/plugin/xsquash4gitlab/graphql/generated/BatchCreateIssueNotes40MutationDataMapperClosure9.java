package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_8 through the owning mapper's m_8FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure9 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_8> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure9(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Resolves m_8FieldMapper from the held mapper only when read runs; a null mapper or field
     * throws NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes40Mutation.M_8 read(ResponseReader reader) {
        return mapper.m_8FieldMapper.map(reader);
    }
}
