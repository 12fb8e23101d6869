package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes18MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes18Mutation.M_0> {

    final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes18MutationDataMapperClosure(final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes18Mutation.M_0 read(ResponseReader reader) {
        // The unsuffixed closure reads M_0. The numbered closures are offset by one, so
        // DataMapperClosure10 reads M_9.
        return mapper.m_0FieldMapper.map(reader);
    }
}
