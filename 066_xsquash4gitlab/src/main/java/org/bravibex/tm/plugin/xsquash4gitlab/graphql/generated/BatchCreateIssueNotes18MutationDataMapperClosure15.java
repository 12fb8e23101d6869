package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_14 through the owning mapper's m_14FieldMapper.
 */
class BatchCreateIssueNotes18MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.M_14> {

    final BatchCreateIssueNotes18Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes18MutationDataMapperClosure15(final BatchCreateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.M_14 read(ResponseReader reader) {
        // Reads M_14 despite suffix 15. Whatever m_14FieldMapper returns, null included, is passed
        // straight back to the reader.
        return mapper.m_14FieldMapper.map(reader);
    }
}
