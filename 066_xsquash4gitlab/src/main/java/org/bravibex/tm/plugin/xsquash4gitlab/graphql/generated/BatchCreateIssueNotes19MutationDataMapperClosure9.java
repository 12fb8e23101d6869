package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_8 through the owning mapper's m_8FieldMapper.
 */
class BatchCreateIssueNotes19MutationDataMapperClosure9 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.M_8> {

    final BatchCreateIssueNotes19Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes19MutationDataMapperClosure9(final BatchCreateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.M_8 read(ResponseReader reader) {
        // Suffix 9 reads M_8, one below its number; the field mapper comes from the shared mapper
        // at call time.
        return mapper.m_8FieldMapper.map(reader);
    }
}
