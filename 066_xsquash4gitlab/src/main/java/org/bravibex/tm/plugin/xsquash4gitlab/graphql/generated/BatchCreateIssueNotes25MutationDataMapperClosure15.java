package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_14 through the owning mapper's m_14FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_14> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    /**
     * The mapper is kept unchecked, so passing null defers the NullPointerException to the first
     * read call.
     */
    BatchCreateIssueNotes25MutationDataMapperClosure15(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_14 read(ResponseReader reader) {
        // Suffix 15 maps to M_14 and m_14FieldMapper, one below the class number, like every
        // numbered closure here.
        return mapper.m_14FieldMapper.map(reader);
    }
}
