package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchCreateIssueNotes19MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.M_6> {

    final BatchCreateIssueNotes19Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes19MutationDataMapperClosure7(final BatchCreateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.M_6 read(ResponseReader reader) {
        // Suffix 7 reads M_6 through m_6FieldMapper; the mapper is held by reference and looked up
        // at each call.
        return mapper.m_6FieldMapper.map(reader);
    }
}
