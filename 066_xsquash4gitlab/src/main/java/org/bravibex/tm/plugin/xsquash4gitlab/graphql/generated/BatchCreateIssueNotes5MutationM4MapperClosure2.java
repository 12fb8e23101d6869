/*
 * Builds one Note4 from a nested response object by passing the reader to the Note4 field mapper
 * held on the M_4 mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes5MutationM4MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes5Mutation.Note4> {
    final BatchCreateIssueNotes5Mutation.M_4.Mapper mapper;

    BatchCreateIssueNotes5MutationM4MapperClosure2(final BatchCreateIssueNotes5Mutation.M_4.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes5Mutation.Note4 read(ResponseReader reader) {
        // The field mapper on the mapper does the parsing of the Note4 fields.
        return mapper.note4FieldMapper.map(reader);
    }
}
