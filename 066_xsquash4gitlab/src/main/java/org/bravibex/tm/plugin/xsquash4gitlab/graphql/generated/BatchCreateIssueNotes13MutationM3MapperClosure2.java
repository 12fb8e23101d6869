package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note3 through the owning mapper's note3FieldMapper.
 */
class BatchCreateIssueNotes13MutationM3MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes13Mutation.Note3> {

    final BatchCreateIssueNotes13Mutation.M_3.Mapper mapper;

    BatchCreateIssueNotes13MutationM3MapperClosure2(final BatchCreateIssueNotes13Mutation.M_3.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes13Mutation.Note3 read(ResponseReader reader) {
        // Delegates to note3FieldMapper on the captured mapper, so a null mapper or null
        // note3FieldMapper throws NullPointerException on every read.
        return mapper.note3FieldMapper.map(reader);
    }
}
