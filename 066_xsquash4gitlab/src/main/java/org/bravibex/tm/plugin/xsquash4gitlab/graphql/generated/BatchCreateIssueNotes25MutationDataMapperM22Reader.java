/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_22: read hands the given
 * ResponseReader to mapper.m_22FieldMapper and returns its M_22 unchanged, so that field mapper
 * does the actual reading itself.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM22Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_22> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM22Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_22 read(ResponseReader reader) {
    return mapper.m_22FieldMapper.map(reader);
  }
}
