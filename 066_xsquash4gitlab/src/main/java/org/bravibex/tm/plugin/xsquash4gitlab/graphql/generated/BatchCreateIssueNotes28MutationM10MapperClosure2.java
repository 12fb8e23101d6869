package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_10 through the owning mapper's note10FieldMapper.
 */
class BatchCreateIssueNotes28MutationM10MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_10> {

    final BatchCreateIssueNotes28Mutation.M_10.Mapper mapper;

    BatchCreateIssueNotes28MutationM10MapperClosure2(final BatchCreateIssueNotes28Mutation.M_10.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_10 read(ResponseReader reader) {
        // note10FieldMapper is fetched on each call, so it must be non-null on the mapper before
        // any read, or this throws.
        return mapper.note10FieldMapper.map(reader);
    }
}
