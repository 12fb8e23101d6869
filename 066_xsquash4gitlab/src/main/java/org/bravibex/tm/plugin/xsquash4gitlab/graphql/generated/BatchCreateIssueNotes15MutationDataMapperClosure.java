package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchCreateIssueNotes15MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes15Mutation.M_0> {

    final BatchCreateIssueNotes15Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes15MutationDataMapperClosure(final BatchCreateIssueNotes15Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes15Mutation.M_0 read(ResponseReader reader) {
        // This unsuffixed closure reads m_0. The later ones run one ahead, so Closure2 reads m_1
        // and Closure15 reads m_14.
        return mapper.m_0FieldMapper.map(reader);
    }
}
