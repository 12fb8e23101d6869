/*
 * Adapts the Data mapper's m_20FieldMapper to ObjectReader so slot m_20 parses through it. The
 * mapper reference is fixed at construction and is read again on each call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_20> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure21(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_20 read(ResponseReader reader) {
    return this.mapper.m_20FieldMapper.map(reader);
  }
}
