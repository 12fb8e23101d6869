package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchCreateIssueNotes18MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.M_12> {

    final BatchCreateIssueNotes18Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes18MutationDataMapperClosure13(final BatchCreateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.M_12 read(ResponseReader reader) {
        // Class suffix 13, member M_12. A null m_12FieldMapper only surfaces as a
        // NullPointerException when the reader calls this.
        return mapper.m_12FieldMapper.map(reader);
    }
}
