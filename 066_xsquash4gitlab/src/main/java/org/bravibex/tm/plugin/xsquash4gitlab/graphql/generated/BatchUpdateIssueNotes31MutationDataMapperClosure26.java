package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_25;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 25. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure26 implements ObjectReader<M_25> {

    /**
     * Kept as the whole Mapper rather than its m_25FieldMapper, so that field is looked up at each
     * read and must already be set when reading starts.
     */
    final Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure26(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_25 read(ResponseReader reader) {
        // Delegates to m_25FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_25FieldMapper.map(reader);
    }
}
