package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note6 through the owning mapper's note6FieldMapper.
 */
class BatchCreateIssueNotes9MutationM6MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes9Mutation.Note6> {

    final BatchCreateIssueNotes9Mutation.M_6.Mapper mapper;

    BatchCreateIssueNotes9MutationM6MapperClosure2(final BatchCreateIssueNotes9Mutation.M_6.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Delegates to the Note6 mapper held by the owning mapper, so repeated reads reuse that one
     * mapper instance.
     */
    @Override
    public BatchCreateIssueNotes9Mutation.Note6 read(ResponseReader reader) {
        return mapper.note6FieldMapper.map(reader);
    }
}
