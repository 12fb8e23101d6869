package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchCreateIssueNotes19MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.M_12> {

    final BatchCreateIssueNotes19Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes19MutationDataMapperClosure13(final BatchCreateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.M_12 read(ResponseReader reader) {
        // Suffix 12 plus one gives 13, which reads M_12; keep that offset when matching a closure
        // to its Data field.
        return mapper.m_12FieldMapper.map(reader);
    }
}
