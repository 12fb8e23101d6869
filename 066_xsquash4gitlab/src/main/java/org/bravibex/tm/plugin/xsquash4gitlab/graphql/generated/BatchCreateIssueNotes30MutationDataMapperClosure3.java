package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_2;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_2FieldMapper to the ObjectReader interface for M_2 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure3 implements ObjectReader<M_2> {
            final Data.Mapper mapper;

            /**
             * The mapper is stored without a null check, so construction always succeeds and a bad
             * argument shows only on the first read.
             */
            BatchCreateIssueNotes30MutationDataMapperClosure3(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_2FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_2 read(ResponseReader reader) {
                // The field mapper's result is returned unchanged, and any exception it throws
                // reaches the caller.
                return mapper.m_2FieldMapper.map(reader);
            }
        }
