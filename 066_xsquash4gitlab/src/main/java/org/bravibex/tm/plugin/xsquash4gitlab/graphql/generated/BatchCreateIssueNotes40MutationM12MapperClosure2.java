package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note12 through the owning mapper's note12FieldMapper.
 */
class BatchCreateIssueNotes40MutationM12MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note12> {

    final BatchCreateIssueNotes40Mutation.M_12.Mapper mapper;

    BatchCreateIssueNotes40MutationM12MapperClosure2(final BatchCreateIssueNotes40Mutation.M_12.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Reads through note12FieldMapper on the held M_12 mapper at call time, so that field must be
     * set before any note is read.
     */
    @Override
    public BatchCreateIssueNotes40Mutation.Note12 read(ResponseReader reader) {
        return mapper.note12FieldMapper.map(reader);
    }
}
