package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_20 through the owning mapper's m_20FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_20> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure21(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        // A null mapper passes this constructor and only fails with NullPointerException at the
        // first read.
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_20 read(ResponseReader reader) {
        // Suffix 21 pairs with M_20 and m_20FieldMapper, one below the class number, like the
        // other numbered closures.
        return mapper.m_20FieldMapper.map(reader);
    }
}
