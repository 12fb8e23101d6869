/*
 * Turns a Data.Mapper into an Apollo ObjectReader that yields BatchCreateIssueNotes22Mutation.M_0
 * for a nested response object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes22MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.M_0> {
  final BatchCreateIssueNotes22Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes22MutationDataMapperClosure(final BatchCreateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes22Mutation.M_0 read(ResponseReader reader) {
    // Only delegates to m_0FieldMapper, so its result and any exception pass through unchanged.
    return mapper.m_0FieldMapper.map(reader);
  }
}
