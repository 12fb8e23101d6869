/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_21; the class suffix 22 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_21> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure22(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_21 read(final ResponseReader reader) {
    // Delegates straight to m_21FieldMapper and passes the same reader on.
    return mapper.m_21FieldMapper.map(reader);
  }
}
