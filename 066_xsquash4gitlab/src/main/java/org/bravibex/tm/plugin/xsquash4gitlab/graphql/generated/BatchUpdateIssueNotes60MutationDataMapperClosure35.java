package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_34 through the owning mapper's m_34FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure35 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_34> {

    /**
     * The only state is the owning mapper, so M_34 parsing is driven entirely by its
     * m_34FieldMapper when read runs.
     */
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure35(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_34 read(ResponseReader reader) {
        return mapper.m_34FieldMapper.map(reader);
    }
}
