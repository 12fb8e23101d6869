package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_15 through the owning mapper's note15FieldMapper.
 */
class BatchCreateIssueNotes28MutationM15MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_15> {

    final BatchCreateIssueNotes28Mutation.M_15.Mapper mapper;

    BatchCreateIssueNotes28MutationM15MapperClosure2(final BatchCreateIssueNotes28Mutation.M_15.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_15 read(ResponseReader reader) {
        // note15FieldMapper is fetched per call rather than cached, so it must be non-null before
        // any read or this throws.
        return mapper.note15FieldMapper.map(reader);
    }
}
