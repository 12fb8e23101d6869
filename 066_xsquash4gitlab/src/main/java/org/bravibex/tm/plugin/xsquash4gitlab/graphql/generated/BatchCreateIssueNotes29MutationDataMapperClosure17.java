/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_16; the class suffix 17 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_16> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure17(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_16 read(final ResponseReader reader) {
    // Delegates straight to m_16FieldMapper and passes the same reader on.
    return mapper.m_16FieldMapper.map(reader);
  }
}
