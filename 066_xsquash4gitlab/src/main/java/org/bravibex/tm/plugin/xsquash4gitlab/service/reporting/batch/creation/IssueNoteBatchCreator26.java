/*
 * Creates notes on 26 issues in a single GraphQL request and reports the outcome per issue.
 * processBatch checks that the batch has exactly the size given by getHandledBatchSize, fills the
 * generated 26-alias mutation with each entry's issue id and note body, and sends it through the
 * client. A converter lambda then maps each aliased result m_i back to the issue id of batch entry
 * i. The result map holds one NoteCreationResult for each alias that came back non-null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes26Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * The class has no fields, so separate calls share no state through an instance; everything a call
 * needs comes from its client and batch arguments.
 */
public class IssueNoteBatchCreator26 implements IssueNoteBatchCreator {

	@Override
	public int getHandledBatchSize() {
		// The value 26 has to match the 26 id/body pairs set in the builder and the 26 results m_0
		// to m_25 read back in the converter. The size check in processBatch compares against this
		// method rather than against a literal.
		return 26;
	}

	/**
	 * The order of entries in the batch matters: entry i supplies the inputs of alias i and
	 * receives the result of m_i. The returned map is keyed by issueGlobalId, not by position, so
	 * the caller finds an entry's outcome by its issue id.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// The check runs before any get(i) call. With 25 entries, batch.get(25) would throw
		// IndexOutOfBoundsException partway through building. With 27 entries, the 27th would be
		// left out of the mutation without any error, so both cases are turned into an
		// IllegalStateException here.
		if(batch.size() != this.getHandledBatchSize()){
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Each idN and bodyN pair is taken from the same list element, so each note body is sent
		// together with the issue it belongs to. Indices run from 0 through 25, which the size
		// check keeps in range.
		BatchCreateIssueNotes26Mutation mut = BatchCreateIssueNotes26Mutation.builder()
				.id0(batch.get(0).issueGlobalId)
				.body0(batch.get(0).noteBody)
				.id1(batch.get(1).issueGlobalId)
				.body1(batch.get(1).noteBody)
				.id2(batch.get(2).issueGlobalId)
				.body2(batch.get(2).noteBody)
				.id3(batch.get(3).issueGlobalId)
				.body3(batch.get(3).noteBody)
				.id4(batch.get(4).issueGlobalId)
				.body4(batch.get(4).noteBody)
				.id5(batch.get(5).issueGlobalId)
				.body5(batch.get(5).noteBody)
				.id6(batch.get(6).issueGlobalId)
				.body6(batch.get(6).noteBody)
				.id7(batch.get(7).issueGlobalId)
				.body7(batch.get(7).noteBody)
				.id8(batch.get(8).issueGlobalId)
				.body8(batch.get(8).noteBody)
				.id9(batch.get(9).issueGlobalId)
				.body9(batch.get(9).noteBody)
				.id10(batch.get(10).issueGlobalId)
				.body10(batch.get(10).noteBody)
				.id11(batch.get(11).issueGlobalId)
				.body11(batch.get(11).noteBody)
				.id12(batch.get(12).issueGlobalId)
				.body12(batch.get(12).noteBody)
				.id13(batch.get(13).issueGlobalId)
				.body13(batch.get(13).noteBody)
				.id14(batch.get(14).issueGlobalId)
				.body14(batch.get(14).noteBody)
				.id15(batch.get(15).issueGlobalId)
				.body15(batch.get(15).noteBody)
				.id16(batch.get(16).issueGlobalId)
				.body16(batch.get(16).noteBody)
				.id17(batch.get(17).issueGlobalId)
				.body17(batch.get(17).noteBody)
				.id18(batch.get(18).issueGlobalId)
				.body18(batch.get(18).noteBody)
				.id19(batch.get(19).issueGlobalId)
				.body19(batch.get(19).noteBody)
				.id20(batch.get(20).issueGlobalId)
				.body20(batch.get(20).noteBody)
				.id21(batch.get(21).issueGlobalId)
				.body21(batch.get(21).noteBody)
				.id22(batch.get(22).issueGlobalId)
				.body22(batch.get(22).noteBody)
				.id23(batch.get(23).issueGlobalId)
				.body23(batch.get(23).noteBody)
				.id24(batch.get(24).issueGlobalId)
				.body24(batch.get(24).noteBody)
				.id25(batch.get(25).issueGlobalId)
				.body25(batch.get(25).noteBody)
				.build();

		// executeAndConvert receives the mutation, a converter from response data and raw
		// top-level errors to the result map, and options that enable throwTopLevelErrors. The
		// lambda never reads rawTopLevelErrors. It captures batch so that it can turn alias
		// indices back into issue ids.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// A HashMap keyed by issueGlobalId. If two entries share an issue id, a later non-null
			// result overwrites an earlier one. For example, if entries 3 and 7 share an id and
			// both results are present, only m_7's result remains. If m_7 is null, m_3's result
			// stays.
			Map<String, NoteCreationResult> results = new HashMap<>();

			// Each aliased mutation result m_i belongs to the batch entry at index i
			if(data.m_0() != null){
				// The note id is converted with Object::toString, so the result stores a String
				// whatever id type the generated note returns. If the payload has no note, both id
				// and url become null, but its errors list is still passed on. A missing errors
				// list becomes an empty list, so NoteCreationResult never receives null there.
				results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// A null m_1 adds no entry, so a lookup by batch.get(1).issueGlobalId returns null
			// from the map unless another entry has the same id. The three Optional chains are the
			// same as for m_0.
			if(data.m_1() != null){
				results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Alias m_2 is paired with batch index 2, the third entry in the list.
			if(data.m_2() != null){
				results.put(batch.get(2).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// For index 3 the same rule applies: no note gives a null id and url, and missing
			// errors give an empty list.
			if(data.m_3() != null){
				results.put(batch.get(3).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Index 4 follows the pattern described at m_0 and m_1.
			if(data.m_4() != null){
				results.put(batch.get(4).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_5() != null){
				results.put(batch.get(5).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Entries are written in index order. This order only affects which result survives
			// when issue ids repeat.
			if(data.m_6() != null){
				results.put(batch.get(6).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_7() != null){
				results.put(batch.get(7).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_8() != null){
				results.put(batch.get(8).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Index 9 has no special case; only the alias number and the list index change.
			if(data.m_9() != null){
				results.put(batch.get(9).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Alias numbers and list indices stay equal past single digits, so m_10 maps to
			// batch.get(10).
			if(data.m_10() != null){
				results.put(batch.get(10).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_11() != null){
				results.put(batch.get(11).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_12() != null){
				results.put(batch.get(12).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_13() != null){
				results.put(batch.get(13).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// For index 14, a payload that exists but has no note still produces an entry,
			// carrying whatever errors came back.
			if(data.m_14() != null){
				results.put(batch.get(14).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_15() != null){
				results.put(batch.get(15).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_16() != null){
				results.put(batch.get(16).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_16()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Index 17 follows the same mapping.
			if(data.m_17() != null){
				results.put(batch.get(17).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_17()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_18() != null){
				results.put(batch.get(18).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_18()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_19() != null){
				results.put(batch.get(19).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_19()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Index 20 follows the same mapping.
			if(data.m_20() != null){
				results.put(batch.get(20).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_20()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_21() != null){
				results.put(batch.get(21).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_21()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_22() != null){
				results.put(batch.get(22).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_22()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_22()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_22()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// Index 23 follows the same mapping.
			if(data.m_23() != null){
				results.put(batch.get(23).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_23()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_23()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_23()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			if(data.m_24() != null){
				results.put(batch.get(24).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_24()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_24()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_24()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// m_25 is the last alias and maps to batch.get(25), the highest index the size check
			// permits. Adding or removing an alias means changing this list, the builder chain and
			// getHandledBatchSize together.
			if(data.m_25() != null){
				results.put(batch.get(25).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_25()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_25()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_25()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}

			// The map can have fewer than 26 entries, because of null alias results or repeated
			// issue ids. It can also be empty if every alias came back null.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}

}
