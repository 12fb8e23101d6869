package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchUpdateIssueNotes17MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes17Mutation.M_11> {

    final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes17MutationDataMapperClosure12(final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes17Mutation.M_11 read(ResponseReader reader) {
        // Suffix 12 reads m_11, one index lower. The field mapper is looked up on the owning
        // Data.Mapper at each call.
        return mapper.m_11FieldMapper.map(reader);
    }
}
