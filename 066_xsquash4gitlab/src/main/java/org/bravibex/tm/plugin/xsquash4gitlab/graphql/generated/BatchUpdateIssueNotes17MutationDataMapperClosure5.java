package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_4 through the owning mapper's m_4FieldMapper.
 */
class BatchUpdateIssueNotes17MutationDataMapperClosure5 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes17Mutation.M_4> {

    final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes17MutationDataMapperClosure5(final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes17Mutation.M_4 read(ResponseReader reader) {
        // Suffix 5 reads m_4, one index lower. The field mapper is looked up on the owning
        // Data.Mapper at each call.
        return mapper.m_4FieldMapper.map(reader);
    }
}
