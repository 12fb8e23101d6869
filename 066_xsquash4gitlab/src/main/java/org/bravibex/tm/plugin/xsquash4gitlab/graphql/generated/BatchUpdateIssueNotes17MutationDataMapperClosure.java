package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes17MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes17Mutation.M_0> {

    final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes17MutationDataMapperClosure(final BatchUpdateIssueNotes17Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes17Mutation.M_0 read(ResponseReader reader) {
        // The class suffix is one higher than the index it reads. This unsuffixed class reads m_0,
        // Closure2 reads m_1, and so on up to Closure17 for m_16.
        return mapper.m_0FieldMapper.map(reader);
    }
}
