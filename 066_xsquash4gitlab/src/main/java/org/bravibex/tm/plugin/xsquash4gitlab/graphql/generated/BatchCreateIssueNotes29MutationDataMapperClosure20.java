/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_19; the class suffix 20 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_19> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure20(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_19 read(final ResponseReader reader) {
    // Delegates straight to m_19FieldMapper and passes the same reader on.
    return mapper.m_19FieldMapper.map(reader);
  }
}
