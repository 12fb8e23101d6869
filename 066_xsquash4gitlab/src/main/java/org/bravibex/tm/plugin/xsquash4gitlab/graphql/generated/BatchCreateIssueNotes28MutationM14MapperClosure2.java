package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_14 through the owning mapper's note14FieldMapper.
 */
class BatchCreateIssueNotes28MutationM14MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_14> {

    final BatchCreateIssueNotes28Mutation.M_14.Mapper mapper;

    BatchCreateIssueNotes28MutationM14MapperClosure2(final BatchCreateIssueNotes28Mutation.M_14.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_14 read(ResponseReader reader) {
        // Uses note14FieldMapper as it is at call time; a null field mapper on the owning mapper
        // throws here.
        return mapper.note14FieldMapper.map(reader);
    }
}
