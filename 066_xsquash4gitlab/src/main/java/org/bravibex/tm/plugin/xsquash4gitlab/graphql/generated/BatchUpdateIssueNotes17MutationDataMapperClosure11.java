package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_10 through the owning mapper's m_10FieldMapper.
 */
class BatchUpdateIssueNotes17MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes17Mutation.M_10> {

    final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes17MutationDataMapperClosure11(final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes17Mutation.M_10 read(ResponseReader reader) {
        // Suffix 11 reads m_10, one index lower. The field mapper is looked up on the owning
        // Data.Mapper at each call.
        return mapper.m_10FieldMapper.map(reader);
    }
}
