/*
 * Adapts the mapper's note9FieldMapper to Apollo's ObjectReader interface, so that a nested
 * response object is read into a Note9.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes24MutationM9MapperClosure2
    implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.Note9> {
  final BatchCreateIssueNotes24Mutation.M_9.Mapper mapper;

  BatchCreateIssueNotes24MutationM9MapperClosure2(final BatchCreateIssueNotes24Mutation.M_9.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.Note9 read(ResponseReader reader) {
    // The mapper and its note9FieldMapper must both be non-null by the time the reader calls this.
    return mapper.note9FieldMapper.map(reader);
  }
}
