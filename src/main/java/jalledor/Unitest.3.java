/*
 * Assertion checks for Libretto.similare that pair small Integer lists with each Legacy.Similitude
 * measure and compare the score returned against an exact expected value. Foundations_similare1
 * covers Overlap, Jaccard, SorensenDice and Cosine, called with a size argument and a boolean
 * flag. Foundations_similare2 covers Levenshtein, LongCommSequ and Hamming, called with and
 * without a size argument. Each method builds its own fixtures, then runs grouped asserts and
 * probes argument rejection through try blocks. The asserts only run when the JVM has assertions
 * enabled; otherwise they are skipped, and only an exception thrown by similare itself would show
 * up.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import talmetec.Legacy;

class Unitest
{
	/**
	 * Holds no state; each test method declares only locals, so the two methods can run in either
	 * order or on their own.
	 */
	private static class TestLibretto
	{
		/**
		 * The int literals in the fixtures are autoboxed into Integer elements, which this
		 * annotation keeps from raising warnings.
		 */
		@SuppressWarnings("boxing")
		static void Foundations_similare1()
		{
			List<Integer> L0;
			List<Integer> L1;
			List<Integer> L2;
			List<Integer> L3;
			List<Integer> L4;
			List<Integer> L5;
			List<Integer> L10;
			List<Integer> LL;
			// Exact expected ratios; comparing with == works because each one is the same double
			// division the measure is expected to produce, not a rounded literal.
			double D13, D23, D16, D19;
			// Cosine expectations are held as floats so that comparisons against a score cast to
			// float tolerate the last-bit differences that square roots introduce.
			float F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12;

			// L0 and LL are both empty but come from different factories, so the empty cases check
			// that the result does not depend on the List implementation.
			L0 = List.of();
			// Arrays.asList is used wherever a fixture holds null, because List.of rejects null
			// elements; L1 and L2 are equal but separate lists.
			L1 = Arrays.asList(new Integer[]{null, 2, 3});
			L2 = Arrays.asList(new Integer[]{null, 2, 3});
			// Same distinct values as L1, but with 2 twice and 3 three times, so results with and
			// without the flag show how repeats are treated.
			L3 = Arrays.asList(new Integer[]{null, 2, 2, 3, 3, 3});
			L4 = List.of(2, 2, 4, 4, 4, 4);
			// L5 holds L3's elements plus 4s and a 5 in a different order, including the null.
			L5 = Arrays.asList(new Integer[]{5, 4, 4, 3, 3, 3, 2, 2, null});
			LL = Collections.emptyList();

			D13 = 1.0 / (1.0 + 2.0);
			D23 = 2.0 / (1.0 + 2.0);
			D16 = 1.0 / (1.0 + 5.0);
			D19 = 1.0 / (1.0 + 8.0);

			// Identical inputs, whether empty or not, are expected to score exactly 1.0 for every
			// measure and either flag.
			assert(	Libretto.similare(L0, L0, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(L0, L0, Legacy.Similitude.Cosine, 2, false) == 1.0 &&
					Libretto.similare(L1, L1, Legacy.Similitude.Jaccard, 1, true) == 1.0 &&
					Libretto.similare(L1, L1, Legacy.Similitude.SorensenDice, 2, true) == 1.0);

			// assert(false) throws AssertionError, which is an Error and not an Exception, so it
			// escapes the catch; the probe fails only if similare returns normally.
			try{	Libretto.similare((List) Null(), L1, Legacy.Similitude.Overlap, 1, false);				assert(false);}
			catch(Exception ignored){}
			try{	Libretto.similare(L0, (List) Null(), Legacy.Similitude.Cosine, 1, false);				assert(false);}
			catch(Exception ignored){}
			// The null measure is cast so that the call still resolves to the five-argument
			// overload.
			try{	Libretto.similare(L0, L1, (Legacy.Similitude) Null(), 1, false);						assert(false);}
			catch(Exception ignored){}
			// A size of 0 is expected to be rejected, so the smallest size accepted here is 1.
			try{	Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 0, false);					assert(false);}
			catch(Exception ignored){}

			// Two empty lists count as a full match (1.0), while an empty list against a non-empty
			// one scores 0.0 in both orders.
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Overlap, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Overlap, 2, true) == 1.0);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Overlap, 1, false) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.Overlap, 2, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Overlap, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Overlap, 2, false) == 0.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Overlap, 2, false) == 1.0 &&
					Libretto.similare(L1, L3, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(L3, L1, Legacy.Similitude.Overlap, 2, false) == 1.0);
			// Without the flag, L2 against L4 at size 1 shares the single value 2, and the
			// expected score is 0.5; at size 2 the pairs of L4 share none with L2, so the score is
			// 0.0.
			assert(	Libretto.similare(L2, L4, Legacy.Similitude.Overlap, 1, false) == 0.5 &&
					Libretto.similare(L4, L2, Legacy.Similitude.Overlap, 2, false) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Overlap, 1, false) == 0.5 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Overlap, 2, false) == D13);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Overlap, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Overlap, 2, true) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Overlap, 2, true) == 1.0);
			// Setting the flag changes L3 against L4 at size 1 from 0.5 to D13, so the repeats in
			// L3 and L4 alter the score.
			assert(	Libretto.similare(L1, L3, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(L1, L4, Legacy.Similitude.Overlap, 2, true) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Overlap, 1, true) == D13 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Overlap, 2, true) == 0.2);
			// The expectations are not symmetric: L3 against L5 gives 1.0, but L5 against L3 at
			// size 2 gives 0.6.
			assert(	Libretto.similare(L3, L5, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(L5, L3, Legacy.Similitude.Overlap, 2, true) == 0.6 &&
					Libretto.similare(L4, L5, Legacy.Similitude.Overlap, 1, true) == D23 &&
					Libretto.similare(L5, L4, Legacy.Similitude.Overlap, 2, true) == 0.4);
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Jaccard, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Jaccard, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.Jaccard, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Jaccard, 2, true) == 1.0);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 1, false) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 2, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Jaccard, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Jaccard, 2, false) == 0.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.Jaccard, 1, false) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Jaccard, 2, false) == 1.0 &&
					Libretto.similare(L1, L3, Legacy.Similitude.Jaccard, 1, false) == 1.0 &&
					Libretto.similare(L3, L1, Legacy.Similitude.Jaccard, 2, false) == 0.5);
			// For Jaccard, L2 against L4 at size 1 expects 0.25: one shared value out of the four
			// distinct values {null, 2, 3, 4}.
			assert(	Libretto.similare(L2, L4, Legacy.Similitude.Jaccard, 1, false) == 0.25 &&
					Libretto.similare(L4, L2, Legacy.Similitude.Jaccard, 2, false) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Jaccard, 1, false) == 0.25 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Jaccard, 2, false) == D16);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Jaccard, 2, true) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.Jaccard, 1, true) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Jaccard, 2, true) == 1.0);
			assert(	Libretto.similare(L1, L3, Legacy.Similitude.Jaccard, 1, true) == 0.5 &&
					Libretto.similare(L1, L4, Legacy.Similitude.Jaccard, 2, true) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Jaccard, 1, true) == 0.2 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Jaccard, 2, true) == D19);
			// With the flag set, the expected values include 4/11 and 2/11, which are written as
			// divisions so that they match the double result exactly.
			assert(	Libretto.similare(L3, L5, Legacy.Similitude.Jaccard, 1, true) == D23 &&
					Libretto.similare(L5, L3, Legacy.Similitude.Jaccard, 2, true) == 0.3 &&
					Libretto.similare(L4, L5, Legacy.Similitude.Jaccard, 1, true) == 4.0 / 11.0 &&
					Libretto.similare(L5, L4, Legacy.Similitude.Jaccard, 2, true) == 2.0 / 11.0);
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.SorensenDice, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.SorensenDice, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.SorensenDice, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.SorensenDice, 2, true) == 1.0);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.SorensenDice, 1, false) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.SorensenDice, 2, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.SorensenDice, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.SorensenDice, 2, false) == 0.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.SorensenDice, 1, false) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.SorensenDice, 2, false) == 1.0 &&
					Libretto.similare(L1, L3, Legacy.Similitude.SorensenDice, 1, false) == 1.0 &&
					Libretto.similare(L3, L1, Legacy.Similitude.SorensenDice, 2, false) == D23);
			// SorensenDice at size 1 for L2 and L4 expects 0.4, that is 2×1/(3+2); the long
			// literal below is the double value of 2/7.
			assert(	Libretto.similare(L2, L4, Legacy.Similitude.SorensenDice, 1, false) == 0.4 &&
					Libretto.similare(L4, L2, Legacy.Similitude.SorensenDice, 2, false) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.SorensenDice, 1, false) == 0.4 &&
					Libretto.similare(L4, L3, Legacy.Similitude.SorensenDice, 2, false) == 0.2857142857142857);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.SorensenDice, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.SorensenDice, 2, true) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.SorensenDice, 1, true) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.SorensenDice, 2, true) == 1.0);
			assert(	Libretto.similare(L1, L3, Legacy.Similitude.SorensenDice, 1, true) == D23 &&
					Libretto.similare(L1, L4, Legacy.Similitude.SorensenDice, 2, true) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.SorensenDice, 1, true) == D13 &&
					Libretto.similare(L4, L3, Legacy.Similitude.SorensenDice, 2, true) == 0.2);
			// These literals are the full double renderings of 6/13, 8/15 and 4/13, so any change
			// in how the ratio is computed will break the equality.
			assert(	Libretto.similare(L3, L5, Legacy.Similitude.SorensenDice, 1, true) == 0.8 &&
					Libretto.similare(L5, L3, Legacy.Similitude.SorensenDice, 2, true) == 0.46153846153846156 &&
					Libretto.similare(L4, L5, Legacy.Similitude.SorensenDice, 1, true) == 0.5333333333333333 &&
					Libretto.similare(L5, L4, Legacy.Similitude.SorensenDice, 2, true) == 0.3076923076923077);

			// A mutable empty ArrayList, so the Cosine checks on empty input also cover a third
			// List implementation.
			L10 = new ArrayList<>();

			F1  = 1.0F;
			// 1/√2 ≈ 0.7071, the score expected for L3 against L1 at size 2 without the flag.
			F2  = (float)(1.0 / Math.sqrt(2.0));
			F3  = (float)(3.0 / (Math.sqrt(3.0) * Math.sqrt(5.0)));
			F4  = (float)(2.0 / (Math.sqrt(4.0) * Math.sqrt(7.0)));
			F5  = (float)(2.0 / (Math.sqrt(2.0) * Math.sqrt(5.0)));
			F6  = (float)(2.0 / (Math.sqrt(7.0) * Math.sqrt(3.0)));
			// 6/(√3·√14) ≈ 0.8018, which is expected for L1 against L3 at size 1 with the flag,
			// where the repeats in L3 make the score drop below 1.
			F7  = (float)(6.0 / (Math.sqrt(3.0) * Math.sqrt(14.0)));
			F8  = (float)(2.0 / (Math.sqrt(7.0) * Math.sqrt(2.0)));
			// The numerators and the products under the square roots grow with the repeat counts
			// of L3, L4 and L5, which is why the flagged cases use larger operands.
			F9  = (float)(14.0 / (Math.sqrt(14.0) * Math.sqrt(19.0)));
			F10 = (float)(5.0 / (Math.sqrt(10.0) * Math.sqrt(7.0)));
			F11 = (float)(12.0 / (Math.sqrt(20.0) * Math.sqrt(19.0)));
			F12 = (float)(4.0 / (Math.sqrt(10.0) * Math.sqrt(11.0)));

			// Each result is compared as a float after the cast, so F1 to F12 must also be built
			// by casting a double expression to float and never computed in float arithmetic.
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Cosine, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Cosine, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.Cosine, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Cosine, 2, true) == 1.0); // 'full' of nothing <=> 'full' of nothing
			assert(	Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 1, false) == 1.0 &&
					Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 2, false) == 1.0 &&
					(float)Libretto.similare(L1, L2, Legacy.Similitude.Cosine, 1, false) == F1 &&
					(float)Libretto.similare(L2, L1, Legacy.Similitude.Cosine, 2, false) == F1); // 'full' of nothing <=> 'full' of 'same'
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Cosine, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Cosine, 2, false) == 0.0 &&
					(float)Libretto.similare(L1, L3, Legacy.Similitude.Cosine, 1, false) == F1 &&
					(float)Libretto.similare(L3, L1, Legacy.Similitude.Cosine, 2, false) == F2); // 'empty' of nothing <=> 'full' of 'some'
			// Reversing the arguments while changing the size from 1 to 2 changes the expectation,
			// for example F3 for L3 against L5 but F4 for L5 against L3.
			assert(	(float)Libretto.similare(L3, L5, Legacy.Similitude.Cosine, 1, false) == F3 &&
					(float)Libretto.similare(L5, L3, Legacy.Similitude.Cosine, 2, false) == F4 &&
					(float)Libretto.similare(L4, L5, Legacy.Similitude.Cosine, 1, false) == F5 &&
					(float)Libretto.similare(L5, L4, Legacy.Similitude.Cosine, 2, false) == F6); // 'some' of 'some' <=> 'some' of 'similar'

			assert(	Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 1, true) == 1.0 &&
					Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 2, true) == 1.0 && 
					(float)Libretto.similare(L1, L2, Legacy.Similitude.Cosine, 1, true) == F1 &&
					(float)Libretto.similare(L2, L1, Legacy.Similitude.Cosine, 2, true) == F1); // similare for unique
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Cosine, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Cosine, 2, true) == 0.0 && 
					(float)Libretto.similare(L1, L3, Legacy.Similitude.Cosine, 1, true) == F7 &&
					(float)Libretto.similare(L3, L1, Legacy.Similitude.Cosine, 2, true) == F8); // similare for unique
			assert(	(float)Libretto.similare(L3, L5, Legacy.Similitude.Cosine, 1, true) == F9 &&
					(float)Libretto.similare(L5, L3, Legacy.Similitude.Cosine, 2, true) == F10 &&
					(float)Libretto.similare(L4, L5, Legacy.Similitude.Cosine, 1, true) == F11 &&
					(float)Libretto.similare(L5, L4, Legacy.Similitude.Cosine, 2, true) == F12); // similare for unique
		}

		/**
		 * Here the four-argument form passes a size and no flag; the three-argument form is
		 * checked as well.
		 */
		@SuppressWarnings("boxing")
		static void Foundations_similare2()
		{
			List<Integer> L0, L1, L2, L3, L4, L5, L6, L7;
			List<Integer> LL;
			float F13, F23;

			// The fixtures grow by insertion at the front: L2 adds 2 to L1, L3 puts 3 before L2,
			// and L4 adds 4 after the 3, which gives small edit distances between neighbours.
			L0 = List.of();
			L1 = List.of(1);
			L2 = List.of(1, 2);
			L3 = List.of(3, 1, 2);
			L4 = List.of(3, 4, 1, 2);
			// L5 and L6 agree only at the last position, where both hold 5.
			L5 = List.of(9, 8, 7, 6, 5);
			L6 = List.of(1, 2, 3, 4, 5);
			// L7 starts with null, so L7.subList(1,6) equals L6, while subList(0,5) is L6 shifted
			// by one position.
			L7 = Arrays.asList(new Integer[]{null, 1, 2, 3, 4, 5, 6});
			LL = Collections.emptyList();

			// The operands are cast before dividing, so these are float quotients, matching the
			// float casts applied to the results they are compared with.
			F13 = (float)1.0 / (float)3.0;
			F23 = (float)2.0 / (float)3.0;

			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Levenshtein) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.LongCommSequ) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.Levenshtein) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.LongCommSequ) == 1.0);
			// L1 against L2 expects 0.5 for Levenshtein, one edit over the longer length 2, and
			// 2/3 for LongCommSequ, 2×1/(1+2).
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Levenshtein) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.LongCommSequ) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.Levenshtein) == 0.5 &&
					(float)Libretto.similare(L1, L2, Legacy.Similitude.LongCommSequ) == F23);
			// L3 against L4 expects 0.75, or 1 − 1/4 for the one inserted 4, and 6/7, that is
			// 2×3/(3+4), for the common subsequence 3, 1, 2.
			assert(	Libretto.similare(L3, L4, Legacy.Similitude.Levenshtein) == 0.75 &&
					(float)Libretto.similare(L3, L4, Legacy.Similitude.LongCommSequ) == 6.0F / 7.0F &&
					Libretto.similare(L1, L4, Legacy.Similitude.Levenshtein) == 0.25 &&
					Libretto.similare(L1, L4, Legacy.Similitude.LongCommSequ) == 0.4);
			assert(	Libretto.similare(L4, L5, Legacy.Similitude.Levenshtein) == 0.0 &&
					Libretto.similare(L4, L5, Legacy.Similitude.LongCommSequ) == 0.0 &&
					(float)Libretto.similare(L5, L6, Legacy.Similitude.Levenshtein) == 0.2F &&
					(float)Libretto.similare(L5, L6, Legacy.Similitude.LongCommSequ) == 0.2F);
			// Hamming over L5 and L6 expects 0.2, one agreeing position out of five; against a
			// list of nulls, no position agrees.
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Hamming) == 1.0 &&
					Libretto.similare(L2, Arrays.asList(new Integer[]{null,null}), Legacy.Similitude.Hamming) == 0.0 &&
					(float)Libretto.similare(L5, L6, Legacy.Similitude.Hamming) == 0.2F &&
					Libretto.similare(L7.subList(0,5), L5, Legacy.Similitude.Hamming) == 0.0);

			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Levenshtein, 1) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.LongCommSequ, 2) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.Levenshtein, 2) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.LongCommSequ, 3) == 1.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.Levenshtein, 2) == 0.5 &&
					(float)Libretto.similare(L1, L2, Legacy.Similitude.LongCommSequ, 2) == F23 &&
					Libretto.similare(L2, L3, Legacy.Similitude.Levenshtein, 2) == 0.5 &&
					(float)Libretto.similare(L2, L3, Legacy.Similitude.LongCommSequ, 2) == F23);
			// At size 3, L3 and L4 share no run of three, so both measures drop to 0.0.
			assert(	(float)Libretto.similare(L3, L4, Legacy.Similitude.Levenshtein, 2) == F13 &&
					Libretto.similare(L3, L4, Legacy.Similitude.LongCommSequ, 2) == 0.4 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Levenshtein, 3) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.LongCommSequ, 3) == 0.0);
			assert(	(float)Libretto.similare(L6, L7, Legacy.Similitude.Levenshtein, 2) == F23 &&
					Libretto.similare(L6, L7, Legacy.Similitude.LongCommSequ, 2) == 0.8 &&
					Libretto.similare(L6, L7, Legacy.Similitude.Levenshtein, 3) == 0.6 &&
					Libretto.similare(L6, L7, Legacy.Similitude.LongCommSequ, 3) == 0.75);
			// At size 2, L5 against (0,8,7,6,0) shares the middle pairs (8,7) and (7,6) at the
			// same positions, giving 2 of 4, or 0.5.
			assert(	Libretto.similare(L5, L6, Legacy.Similitude.Hamming, 2) == 0.0 &&
					Libretto.similare(L5, List.of(0, 8, 7, 6, 0), Legacy.Similitude.Hamming, 2) == 0.5 &&
					Libretto.similare(L7.subList(0,5), L6, Legacy.Similitude.Hamming, 2) == 0.0 &&
					Libretto.similare(L7.subList(1,6), L6, Legacy.Similitude.Hamming, 3) == 1.0);

			// The null lists are cast to List so that the three-argument overload is chosen; the
			// assert(false) still escapes the catch.
			try{	Libretto.similare((List) Null(), L1, Legacy.Similitude.Levenshtein);				assert(false);}
			catch(Exception ignored){}
			try{	Libretto.similare(L1, (List) Null(), Legacy.Similitude.Levenshtein);				assert(false);}
			catch(Exception ignored){}
			try{	Libretto.similare(L1, L1, (Legacy.Similitude) Null());								assert(false);}
			catch(Exception ignored){}
			// As in the five-argument form, a size of 0 is expected to throw.
			try{	Libretto.similare(L1, L1, Legacy.Similitude.Levenshtein, 0);							assert(false);}
			catch(Exception ignored){}
		}
	}
}
