package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchCreateIssueNotes19MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.M_0> {

    final BatchCreateIssueNotes19Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes19MutationDataMapperClosure(final BatchCreateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.M_0 read(ResponseReader reader) {
        // This unsuffixed closure covers index 0; each numbered ClosureN covers M_(N-1), so
        // suffixes run one ahead of field indices.
        return mapper.m_0FieldMapper.map(reader);
    }
}
