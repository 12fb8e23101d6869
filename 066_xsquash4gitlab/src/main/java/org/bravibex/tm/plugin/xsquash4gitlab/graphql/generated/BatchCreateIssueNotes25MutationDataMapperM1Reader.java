/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_1: read hands the given ResponseReader
 * to mapper.m_1FieldMapper and returns its M_1 unchanged, so that field mapper does the actual
 * reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM1Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_1> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM1Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_1 read(ResponseReader reader) {
    return mapper.m_1FieldMapper.map(reader);
  }
}
