/*
 * Sends 31 issue-note creations to GitLab in one GraphQL mutation and maps each per-entry response
 * back to the issue global id it was requested for. processBatch first checks the batch size
 * against getHandledBatchSize. It then fills builder slots id0/body0 through id30/body30 from
 * batch entries 0 to 30 in list order. The client runs the mutation and hands the response data to
 * a converter lambda, which reads fields m_0 through m_30, each paired with the batch entry at the
 * same position, and builds a NoteCreationResult from the note id, the note url and the error
 * list. The resulting map, keyed by issue global id, is what processBatch returns.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes31Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Has no fields; all state lives in locals of processBatch and in the batch list that the
 * converter lambda captures during one call.
 */
public class IssueNoteBatchCreator31 implements IssueNoteBatchCreator {

	/**
	 * processBatch compares the list size against this value, so 31 is the one size it accepts; a
	 * list of 30 or 32 entries throws.
	 */
	@Override
	public int getHandledBatchSize() {
		return 31;
	}

	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Runs before any list access, so an empty or short list fails here with
		// IllegalStateException rather than an IndexOutOfBoundsException from batch.get; a null
		// batch throws NullPointerException on size().
		if(batch.size() != getHandledBatchSize()){
			// The message does not carry the actual size, only that the list length was not 31.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Entry i of the batch supplies both id<i> and body<i>; for example, batch.get(5) fills
		// id5 and body5. The list order is therefore the slot order of the mutation, and the
		// converter below relies on it. Fields are read straight from NoteProcessInfo with no null
		// check here.
		BatchCreateIssueNotes31Mutation mut = BatchCreateIssueNotes31Mutation.builder()
		.id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody)
		.id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody).id2(batch.get(2).issueGlobalId).body2(batch.get(2).noteBody).id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody).id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody).id5(batch.get(5).issueGlobalId).body5(batch.get(5).noteBody).id6(batch.get(6).issueGlobalId).body6(batch.get(6).noteBody).id7(batch.get(7).issueGlobalId).body7(batch.get(7).noteBody).id8(batch.get(8).issueGlobalId).body8(batch.get(8).noteBody).id9(batch.get(9).issueGlobalId).body9(batch.get(9).noteBody).id10(batch.get(10).issueGlobalId).body10(batch.get(10).noteBody).id11(batch.get(11).issueGlobalId).body11(batch.get(11).noteBody).id12(batch.get(12).issueGlobalId).body12(batch.get(12).noteBody).id13(batch.get(13).issueGlobalId).body13(batch.get(13).noteBody).id14(batch.get(14).issueGlobalId).body14(batch.get(14).noteBody).id15(batch.get(15).issueGlobalId).body15(batch.get(15).noteBody).id16(batch.get(16).issueGlobalId).body16(batch.get(16).noteBody).id17(batch.get(17).issueGlobalId).body17(batch.get(17).noteBody).id18(batch.get(18).issueGlobalId).body18(batch.get(18).noteBody).id19(batch.get(19).issueGlobalId).body19(batch.get(19).noteBody).id20(batch.get(20).issueGlobalId).body20(batch.get(20).noteBody).id21(batch.get(21).issueGlobalId).body21(batch.get(21).noteBody).id22(batch.get(22).issueGlobalId).body22(batch.get(22).noteBody).id23(batch.get(23).issueGlobalId).body23(batch.get(23).noteBody).id24(batch.get(24).issueGlobalId).body24(batch.get(24).noteBody).id25(batch.get(25).issueGlobalId).body25(batch.get(25).noteBody).id26(batch.get(26).issueGlobalId).body26(batch.get(26).noteBody).id27(batch.get(27).issueGlobalId).body27(batch.get(27).noteBody).id28(batch.get(28).issueGlobalId).body28(batch.get(28).noteBody).id29(batch.get(29).issueGlobalId).body29(batch.get(29).noteBody).id30(batch.get(30).issueGlobalId).body30(batch.get(30).noteBody)
		.build();

		// The converter receives the parsed data and the raw top-level errors but does not read
		// rawTopLevelErrors; the options passed below set throwTopLevelErrors to true. Whatever
		// the converter returns is what processBatch returns.
		Map<String, NoteCreationResult> results = client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Keyed by issueGlobalId. If two batch entries share an id, the later index overwrites
			// the earlier one: entries 3 and 7 both for issue X leave a single entry for X, built
			// from m_7. The map can therefore hold fewer than 31 keys.
			Map<String, NoteCreationResult> resultatMap = new HashMap<>();
			// A null m_0 adds no key for batch entry 0, so a caller must treat a missing key as a
			// result the response did not carry.
			if(data.m_0() != null){
				// Inside this block m_0 is known to be non-null, so the Optional chains only guard
				// the nested values. A null note yields a null id and url, and a null errors list
				// becomes an empty list. Example: m_0 with note null and errors [e] gives
				// NoteCreationResult(null, null, [e]). The note id is turned into text with
				// toString.
				resultatMap.put(batch.get(0).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_0())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_0())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_0())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Same pattern for slot 1: m_1 is stored under batch.get(1).issueGlobalId, the entry
			// whose values filled id1 and body1.
			if(data.m_1() != null){
				resultatMap.put(batch.get(1).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_1())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_1())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_1())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_2() != null){
				resultatMap.put(batch.get(2).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_2())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_2())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_2())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_3() != null){
				resultatMap.put(batch.get(3).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_3())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_3())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_3())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_4() != null){
				resultatMap.put(batch.get(4).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_4())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_4())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_4())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_5() != null){
				resultatMap.put(batch.get(5).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_5())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_5())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_5())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_6() != null){
				resultatMap.put(batch.get(6).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_6())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_6())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_6())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_7() != null){
				resultatMap.put(batch.get(7).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_7())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_7())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_7())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// The index in the m_ accessor, in the batch.get call and in the builder slot must
			// match. Changing one of the three for a slot without the others files that note's
			// result under another issue.
			if(data.m_8() != null){
				resultatMap.put(batch.get(8).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_8())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_8())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_8())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_9() != null){
				resultatMap.put(batch.get(9).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_9())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_9())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_9())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Only the id goes through Object::toString; the url is kept in whatever type
			// note.url() returns, and errors stay a list.
			if(data.m_10() != null){
				resultatMap.put(batch.get(10).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_10())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_10())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_10())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_11() != null){
				resultatMap.put(batch.get(11).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_11())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_11())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_11())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_12() != null){
				resultatMap.put(batch.get(12).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_12())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_12())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_12())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_13() != null){
				resultatMap.put(batch.get(13).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_13())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_13())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_13())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// A note that is present but whose id is null still produces an entry, with a null id
			// and whatever url the response holds, because id and url are extracted independently.
			if(data.m_14() != null){
				resultatMap.put(batch.get(14).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_14())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_14())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_14())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_15() != null){
				resultatMap.put(batch.get(15).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_15())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_15())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_15())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_16() != null){
				resultatMap.put(batch.get(16).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_16())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_16())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_16())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_17() != null){
				resultatMap.put(batch.get(17).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_17())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_17())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_17())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_18() != null){
				resultatMap.put(batch.get(18).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_18())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_18())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_18())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_19() != null){
				resultatMap.put(batch.get(19).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_19())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_19())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_19())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// A non-null errors list from the response object is passed through as is. Only a null
			// list is replaced, by Collections.emptyList(), which is immutable.
			if(data.m_20() != null){
				resultatMap.put(batch.get(20).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_20())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_20())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_20())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_21() != null){
				resultatMap.put(batch.get(21).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_21())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_21())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_21())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_22() != null){
				resultatMap.put(batch.get(22).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_22())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_22())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_22())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_23() != null){
				resultatMap.put(batch.get(23).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_23())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_23())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_23())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Slots are independent: a null m_24, or an error list on it, does not stop slots 25
			// to 30 from being read.
			if(data.m_24() != null){
				resultatMap.put(batch.get(24).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_24())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_24())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_24())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_25() != null){
				resultatMap.put(batch.get(25).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_25())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_25())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_25())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// The lambda reads batch from the enclosing method, so the list must keep its order
			// and length between building the mutation and the converter running.
			if(data.m_26() != null){
				resultatMap.put(batch.get(26).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_26())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_26())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_26())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_27() != null){
				resultatMap.put(batch.get(27).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_27())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_27())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_27())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_28() != null){
				resultatMap.put(batch.get(28).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_28())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_28())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_28())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			if(data.m_29() != null){
				resultatMap.put(batch.get(29).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_29())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_29())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_29())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Slot 30 is the last one; it pairs with batch.get(30), the final element the size
			// check at the top allows.
			if(data.m_30() != null){
				resultatMap.put(batch.get(30).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_30())
								.map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_30())
								.map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_30())
								.map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Keys exist only for non-null m_ fields, and values hold a null id or url where the
			// note is absent.
			return resultatMap;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));

		// results is the map the converter built, as returned by executeAndConvert.
		return results;
	}
	
}
