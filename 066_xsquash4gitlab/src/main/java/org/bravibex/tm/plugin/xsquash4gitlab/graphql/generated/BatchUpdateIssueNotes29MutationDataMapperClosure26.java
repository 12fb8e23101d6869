/*
 * Wraps a Data.Mapper as a ResponseReader.ObjectReader that builds the M_25 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_25> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure26(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_25 read(ResponseReader reader) {
        // Passes the reader to m_25FieldMapper and returns its M_25 result, adding no checks or
        // caching of its own.
        return mapper.m_25FieldMapper.map(reader);
    }
}
