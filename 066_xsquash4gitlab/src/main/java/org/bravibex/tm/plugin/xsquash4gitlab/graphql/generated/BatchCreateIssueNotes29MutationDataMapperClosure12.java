/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_11; the class suffix 12 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_11> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure12(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_11 read(final ResponseReader reader) {
    // Delegates straight to m_11FieldMapper and passes the same reader on.
    return mapper.m_11FieldMapper.map(reader);
  }
}
