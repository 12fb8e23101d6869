package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_22 through the owning mapper's m_22FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_22> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure23(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        // The mapper is kept without a null check. A null value defers NullPointerException until
        // read runs.
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_22 read(ResponseReader reader) {
        // Suffix 23 maps to M_22, one below the class number. Keep that offset when adding
        // closures.
        return mapper.m_22FieldMapper.map(reader);
    }
}
