/*
 * Reads the highest-indexed result, M_25, which the data marshaller writes last, by delegating to
 * the mapper's m_25FieldMapper; Closure26 maps to index 25.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_25> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure26(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_25 read(ResponseReader reader) {
    return mapper.m_25FieldMapper.map(reader);
  }
}
