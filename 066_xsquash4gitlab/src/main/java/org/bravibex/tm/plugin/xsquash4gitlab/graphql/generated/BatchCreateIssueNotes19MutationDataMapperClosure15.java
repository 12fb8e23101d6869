package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_14 through the owning mapper's m_14FieldMapper.
 */
class BatchCreateIssueNotes19MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.M_14> {

    final BatchCreateIssueNotes19Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes19MutationDataMapperClosure15(final BatchCreateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.M_14 read(ResponseReader reader) {
        // Suffix 15 reads M_14 through m_14FieldMapper; this closure adds no state of its own
        // beyond the mapper it was given.
        return mapper.m_14FieldMapper.map(reader);
    }
}
