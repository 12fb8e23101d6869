package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_21;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_21FieldMapper to the ObjectReader interface for M_21 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure22 implements ObjectReader<M_21> {
            final Data.Mapper mapper;

            /**
             * The mapper is stored without a null check, so construction always succeeds and a bad
             * argument shows only on the first read.
             */
            BatchCreateIssueNotes30MutationDataMapperClosure22(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_21FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_21 read(ResponseReader reader) {
                // The field mapper's result is returned unchanged, and any exception it throws
                // reaches the caller.
                return mapper.m_21FieldMapper.map(reader);
            }
        }
