package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note2 through the owning mapper's note2FieldMapper.
 */
class BatchCreateIssueNotes40MutationM2MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note2> {

    final BatchCreateIssueNotes40Mutation.M_2.Mapper mapper;

    BatchCreateIssueNotes40MutationM2MapperClosure2(final BatchCreateIssueNotes40Mutation.M_2.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note2 read(ResponseReader reader) {
        // note2FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read.
        return mapper.note2FieldMapper.map(reader);
    }
}
