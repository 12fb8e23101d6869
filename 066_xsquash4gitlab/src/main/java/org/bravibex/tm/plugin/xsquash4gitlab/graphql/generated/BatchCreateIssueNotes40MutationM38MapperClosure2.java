package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note38 through the owning mapper's note38FieldMapper.
 */
class BatchCreateIssueNotes40MutationM38MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note38> {

    final BatchCreateIssueNotes40Mutation.M_38.Mapper mapper;

    BatchCreateIssueNotes40MutationM38MapperClosure2(final BatchCreateIssueNotes40Mutation.M_38.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note38 read(ResponseReader reader) {
        // note38FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read runs.
        return mapper.note38FieldMapper.map(reader);
    }
}
