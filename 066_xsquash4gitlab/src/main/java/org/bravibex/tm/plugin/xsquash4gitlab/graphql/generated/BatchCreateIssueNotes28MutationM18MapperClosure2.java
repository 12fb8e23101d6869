package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_18 through the owning mapper's note18FieldMapper.
 */
class BatchCreateIssueNotes28MutationM18MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_18> {

    final BatchCreateIssueNotes28Mutation.M_18.Mapper mapper;

    BatchCreateIssueNotes28MutationM18MapperClosure2(final BatchCreateIssueNotes28Mutation.M_18.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_18 read(ResponseReader reader) {
        // note18FieldMapper is taken from the mapper at call time; it must be non-null before the
        // first read or this throws.
        return mapper.note18FieldMapper.map(reader);
    }
}
