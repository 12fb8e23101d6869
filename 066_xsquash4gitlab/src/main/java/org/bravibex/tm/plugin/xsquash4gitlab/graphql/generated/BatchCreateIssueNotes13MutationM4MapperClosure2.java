package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note4 through the owning mapper's note4FieldMapper.
 */
class BatchCreateIssueNotes13MutationM4MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes13Mutation.Note4> {

    final BatchCreateIssueNotes13Mutation.M_4.Mapper mapper;

    BatchCreateIssueNotes13MutationM4MapperClosure2(final BatchCreateIssueNotes13Mutation.M_4.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes13Mutation.Note4 read(ResponseReader reader) {
        // Delegates to note4FieldMapper on the captured mapper, so a null mapper or null
        // note4FieldMapper throws NullPointerException on every read.
        return mapper.note4FieldMapper.map(reader);
    }
}
