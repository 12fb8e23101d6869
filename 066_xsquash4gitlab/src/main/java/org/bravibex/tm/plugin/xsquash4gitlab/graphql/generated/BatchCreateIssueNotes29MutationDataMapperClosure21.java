/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_20; the class suffix 21 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_20> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure21(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_20 read(final ResponseReader reader) {
    // Delegates straight to m_20FieldMapper and passes the same reader on.
    return mapper.m_20FieldMapper.map(reader);
  }
}
