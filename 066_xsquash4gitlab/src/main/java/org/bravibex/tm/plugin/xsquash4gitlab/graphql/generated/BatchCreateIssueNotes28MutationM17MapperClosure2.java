package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_17 through the owning mapper's note17FieldMapper.
 */
class BatchCreateIssueNotes28MutationM17MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_17> {

    final BatchCreateIssueNotes28Mutation.M_17.Mapper mapper;

    BatchCreateIssueNotes28MutationM17MapperClosure2(final BatchCreateIssueNotes28Mutation.M_17.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_17 read(ResponseReader reader) {
        // Reads note17FieldMapper on each call, so a field mapper that is not yet set makes this
        // throw.
        return mapper.note17FieldMapper.map(reader);
    }
}
