package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_18;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 18. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure19 implements ObjectReader<M_18> {

    /**
     * The class number runs one ahead of the field it reads. Closure19 reads field 18 through
     * m_18FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_18FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure19(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_18 read(ResponseReader reader) {
        // Delegates to m_18FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_18FieldMapper.map(reader);
    }
}
