/*
 * Reads BatchCreateIssueNotes22Mutation.M_21, the highest index among these readers, through a
 * held Data.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes22MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.M_21> {
  final BatchCreateIssueNotes22Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes22MutationDataMapperClosure22(final BatchCreateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes22Mutation.M_21 read(ResponseReader reader) {
    // Index 21 matches the last slot the Data marshaller writes, so reading and writing cover the
    // same range, 0 to 21.
    return mapper.m_21FieldMapper.map(reader);
  }
}
