package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_25 through the owning mapper's note25FieldMapper.
 */
class BatchCreateIssueNotes28MutationM25MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_25> {

    final BatchCreateIssueNotes28Mutation.M_25.Mapper mapper;

    BatchCreateIssueNotes28MutationM25MapperClosure2(final BatchCreateIssueNotes28Mutation.M_25.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_25 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note25FieldMapper.map(reader);
    }
}
