/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_1; the class suffix 2 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_1> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure2(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_1 read(final ResponseReader reader) {
    // Delegates straight to m_1FieldMapper and passes the same reader on.
    return mapper.m_1FieldMapper.map(reader);
  }
}
