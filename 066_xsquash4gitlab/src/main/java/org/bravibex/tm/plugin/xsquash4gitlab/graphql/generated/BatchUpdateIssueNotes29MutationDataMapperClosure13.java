/*
 * Turns a Data.Mapper into a ResponseReader.ObjectReader for the M_12 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_12> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure13(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_12 read(ResponseReader reader) {
        // Suffix 13 maps to field index 12. The reader goes to m_12FieldMapper, and whatever it
        // returns comes back unchanged.
        return mapper.m_12FieldMapper.map(reader);
    }
}
