package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_15 through the owning mapper's m_15FieldMapper.
 */
class BatchCreateIssueNotes17MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes17Mutation.M_15> {

    final BatchCreateIssueNotes17Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes17MutationDataMapperClosure16(final BatchCreateIssueNotes17Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes17Mutation.M_15 read(ResponseReader reader) {
        // Suffix 16 pairs with M_15. A null mapper fails with NullPointerException here, on the
        // first read rather than at construction.
        return mapper.m_15FieldMapper.map(reader);
    }
}
