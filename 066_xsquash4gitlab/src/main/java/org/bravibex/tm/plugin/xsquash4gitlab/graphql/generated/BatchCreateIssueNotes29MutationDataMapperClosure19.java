/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_18; the class suffix 19 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_18> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure19(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_18 read(final ResponseReader reader) {
    // Delegates straight to m_18FieldMapper and passes the same reader on.
    return mapper.m_18FieldMapper.map(reader);
  }
}
