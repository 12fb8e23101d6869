/*
 * Wraps a Data.Mapper as a ResponseReader.ObjectReader so a reader can build the nested M_9 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_9> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure10(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_9 read(ResponseReader reader) {
        // The class suffix is 10, but this reads m_9 through m_9FieldMapper and returns the result
        // as is.
        return mapper.m_9FieldMapper.map(reader);
    }
}
