/*
 * Exercises Script through assertion checks grouped as static methods of a nested holder class,
 * covering iteration, equality and ordering, set and multiset similarity, edit-based similarity
 * and raw distances. Each method builds fixed inputs and asserts exact results, so it needs Java
 * assertions enabled; with them off, no check can fail. Each expected-failure block calls inside a
 * try that catches Exception and then asserts false. A call that returns normally therefore raises
 * an AssertionError, which is an Error and escapes the catch. The methods share no mutable state
 * and can run alone or in any order.
 */
package jalledor;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import talmetec.Legacy;

/**
 * Functional unit tests for some of the 'jalledor' classes.
 */

class Unitest {

  /**
   * Test class of Script.
   */
  private static class TestScript {

    /**
     * Walks a four-element Script built from code points, first with the for-each loop and then
     * with iterator(int) from index 2, checking that each Charact yields the original code point
     * in order and that remove is refused.
     */
    static void Implementations_iterator() {
      List<Integer> L1 = List.of(66304,49,119070,50);
      Script S1 = new Script(L1);
      int X = 0;
      int N1 = 0;
      int N2 = 0;
      for(Charact Ch : S1) {
        // Two of the four code points exceed 0xFFFF and two are digits, so N1 and N2 must each end
        // at 2; X reaching exactly 4 shows each supplementary code point stays one element rather
        // than two surrogate halves.
        N1 += Character.isBmpCodePoint(Ch.toCode())? 0: 1;
        N2 += Character.isDigit(Ch.toCode())? 1: 0;
        assert(Ch.toCode() == L1.get(X).intValue());
        ++X;
      }
      assert(X == 4 && N1 == 2 && N2 == 2);
      int Y = 2;
      int M1 = 0;
      int M2 = 0;
      // iterator(2) must start at index 2, so only the last two code points are seen, one outside
      // the BMP and one digit, giving M1 = M2 = 1 and Y ending at 4.
      Iterator<Charact> Iter = S1.iterator(Y);
      while(Iter.hasNext()) {
        Charact Ch = Iter.next();
        M1 += Character.isBmpCodePoint(Ch.toCode())? 0: 1;
        M2 += Character.isDigit(Ch.toCode())? 1: 0;
        assert(Ch.toCode() == L1.get(Y).intValue());
        ++Y;
        // remove is tried after every next call, so the offset iterator must refuse it even when a
        // current element exists.
        try {
          Iter.remove();
          assert(false);
        } catch(Exception Err) { }
      }
      assert(Y == 4 && M1 == 1 && M2 == 1);
      // The plain iterator must also refuse remove right after next.
      Iter = S1.iterator();
      Iter.next();
      try {
        Iter.remove();
        assert(false);
      } catch(Exception Err) { }
    }

    /**
     * Checks equals and compareTo in their Equator, Comparator and boolean-flag forms, including
     * null operands, case variants inside and outside the BMP, and Script versus Texture
     * arguments.
     */
    static void Foundations_equals$compareTo() {
      Script S0 = Script.NIX;
      Script S1 = new Script("ÄÖÜ");
      Script S2 = new Script("äöü");
      Script S3 = new Script("\u1E9E\u20AC\u00A7");
      Script S4 = new Script(66304, 128512, 119070);
      Script S5 = new Script("\uD801\uDC00\uD801\uDC01\uD801\uDC02");
      Script S6 = new Script("\uD801\uDC28\uD801\uDC29\uD801\uDC2A");
      // S7 and S8 are rebuilt through $() twice; the asserts below need that round trip to keep
      // every Charact and the relation to be reflexive, symmetric and transitive.
      Script S7 = new Script(S1.$());
      Script S8 = new Script(S7.$());
      //
      Legacy.Equator<Charact> Q1 = Charact::equals;
      Comparator<Charact> P1 = Charact::compareTo;
      //
      assert(S1.equals(S1,Q1));
      assert(S1.equals(S7,Q1) == S7.equals(S1,Q1));
      assert(S1.equals(S7,Q1) && S7.equals(S8,Q1) && S1.equals(S8,Q1));
      // The static equal treats two nulls as equal and a single null as unequal, while instance
      // equals with null is false.
      assert(!S1.equals(null,Q1) && !Script.equal(S1,null,Q1) &&
        !Script.equal(null,S1,Q1) && Script.equal(null,null,Q1));
      assert(!S1.equals(S3,Q1) && !S2.equals(S4,Q1));
      //
      Script S9 = new Script("ÄöÜ".replace('Ü', 'ü'));
      Script S10 = new Script("äöÜ");
      // compareTo must give 0 against itself and be antisymmetric both with and without the
      // boolean flag.
      assert(S9.compareTo(S9,P1) == 0 && S9.compareTo(S9,P1,true) == 0);
      assert(S9.compareTo(S10,P1) == -S10.compareTo(S9,P1) &&
        S9.compareTo(S10,P1,true) == -S10.compareTo(S9,P1,true));
      // Without the flag the first differing position decides: 'Ö' sorts before 'ö' (S1 < S9) and
      // 'Ä' before 'ä' (S9 < S10). With the flag true S9 sorts above S10; these expected signs
      // match comparing from the last position, where 'ü' follows 'Ü'.
      assert(S1.compareTo(S9,P1) < 0 && S9.compareTo(S10,P1) < 0 &&
        S1.compareTo(S10,P1) < 0 && S2.compareTo(S9,P1,true) > 0 &&
        S9.compareTo(S10,P1,true) > 0 && S2.compareTo(S10,P1,true) > 0);
      assert(S1.compareTo(S7,P1) == 0 && S1.compareTo(S4,P1) == S7.compareTo(S4,P1) &&
        S1.compareTo(S7,P1,true) == 0 && S1.compareTo(S4,P1,true) == S7.compareTo(S4,P1,true));
      // A null operand sorts below any Script, and two nulls compare as 0.
      assert(S1.compareTo(null,P1) > 0 && Script.compare(S1,null,P1,true) > 0 &&
        Script.compare(null,S1,P1,true) < 0 && Script.compare(null,null,P1,false) == 0);
      // S2 starts below S3's first code point, while S4 lies above S3 at both its first and last
      // positions, so its sign holds from either end.
      assert(S2.compareTo(S3,P1) < 0 && S4.compareTo(S3,P1,true) > 0);
      // The boolean in these overloads switches case sensitivity: S1 and S2 match caseless but not
      // exactly, and so do the surrogate-pair strings S5 and S6, so case folding has to act on
      // whole code points rather than single char units.
      assert(Script.equal(S1,S2,true) && !Script.equal(S1,S2,false) &&
        Script.equal(S5,S6,true) && !Script.equal(S5,S6,false));
      assert(Script.compare(S1,S2,true,false) == 0 &&
        Script.compare(S1,S2,false,false) < 0 && Script.compare(S5,S6,true,false) == 0 &&
        Script.compare(S5,S6,false,false) < 0);
      // equalsCaseless and equals(Object) must agree with the static forms.
      assert(Script.equal(S1,S2,true) == S1.equalsCaseless(S2) &&
        Script.equal(S1,S2,false) == S1.equals(S2) &&
        Script.equal(S5,S6,true) == S1.equalsCaseless(S2) &&
        Script.equal(S5,S6,false) == S1.equals(S2));
      assert(S1.equals(S1) == S1.equals(S1,Q1) && S1.equals(S7) == S7.equals(S1,Q1) &&
        S7.equals(S8) == S8.equals(S7,Q1));
      assert(S1.equals(null) == S1.equals(null,Q1) && S0.equals(S1) == S1.equals(S0,Q1) &&
        S5.equals(S6) == S6.equals(S5,Q1));
      // The two sides must differ: comparing S1 with itself through the Equator is true, so
      // equals(Object) must reject a Texture built from S1.
      assert(S1.equals(new Texture<>(S1)) != S1.equals((Texture<Charact>)S1,Q1));
      //
      Texture<Charact> T = new Script(Charact.A);
      Texture<Charact> TT = new Script(T.Cord);
      Script S = new Script(Charact.A);
      Script SZ = new Script(S);
      assert(S.equals(SZ) && T.equals(TT) && S.equals(T) && T.equals(S));
      assert(S.equals(SZ,Q1) && T.equals(TT,Q1) &&
        S.equals(T,Q1) && T.equals(S,Q1));
      // A null Equator or Comparator must raise an Exception instead of being skipped.
      try {
        Script.equal(S1,S2,(Legacy.Equator<Charact>)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        Script.compare(S1,S2,(Comparator<Charact>)Unitest.Null(),false);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }

    /**
     * Checks Overlap, Jaccard, SorensenDice and Cosine, where the int argument is the n-gram
     * length, 1 by default, and boolean true counts repeated n-grams as a multiset.
     */
    static void Foundations_similares1() {
      Script S0 = Script.NIX;
      Script S1 = new Script("cd");
      Script S2 = new Script("abab");
      Script S3 = new Script("ababac");
      Script S4 = new Script("dababa");
      Script S5 = new Script("abcabdabe");
      Texture<Charact> T1 = new Texture<>(S1);
      double D57 = (double)5/7, D23 = (double)2/3, D56 = (double)5/6;
      double D17 = (double)1/7;
      //
      assert(Script.similare((Script)Unitest.Null(),S1,Legacy.Similitude.Overlap,1,false) == 0
        && Script.similare(S1,(Script)Unitest.Null(),Legacy.Similitude.Cosine,1,false) == 0
        && Script.similare((Script)Unitest.Null(),(Script)Unitest.Null(),Legacy.Similitude.Jaccard,1,false) == 1
        && Script.similare(S1,S1,Legacy.Similitude.SorensenDice,1,false) == 1);
      assert(S0.similares(S0,Legacy.Similitude.Overlap) == 1
        && S0.similares(S0,Legacy.Similitude.Cosine,true) == 1
        && S1.similares(S1,Legacy.Similitude.Jaccard,2) == 1
        && S1.similares(S1,Legacy.Similitude.SorensenDice,2,true) == 1);
      assert(S0.similares((Script)Unitest.Null(),Legacy.Similitude.Overlap) == 0
        && S0.similares((Script)Unitest.Null(),Legacy.Similitude.Cosine,true) == 0
        && S1.similares((Script)Unitest.Null(),Legacy.Similitude.Jaccard,2) == 0
        && S1.similares((Script)Unitest.Null(),Legacy.Similitude.SorensenDice,2,true) == 0);
      // A Script against a Texture holding the same Characts scores 0 whatever the measure.
      assert(S1.similares(T1,Legacy.Similitude.Overlap) == 0 // In any case 0.
        && T1.similares(S1,Legacy.Similitude.Overlap) == 0
        && Script.similare(S1,T1,Legacy.Similitude.Overlap,1,false) == 0
        && Script.similare(T1,S1,Legacy.Similitude.Overlap,1,false) == 0);
      try {
        S0.similares(S1,(Legacy.Similitude)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        // An n-gram length of 0 must be rejected with an Exception.
        S0.similares(S1,Legacy.Similitude.Overlap,0);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      // "abab" has unigrams {a,b} and "ababac" {a,b,c}: Overlap 2/min(2,3) = 1, Jaccard 2/3, Dice
      // 2·2/5 = 0.8. With bigrams, "abcabdabe" has six distinct ones sharing only ab with {ab,ba}:
      // Overlap 1/2, Jaccard 1/7, Dice 2/8.
      assert(S1.similares(S2,Legacy.Similitude.Overlap) == 0
        && S2.similares(S3,Legacy.Similitude.Overlap) == 1
        && S2.similares(S4,Legacy.Similitude.Overlap,2) == 1
        && S2.similares(S5,Legacy.Similitude.Overlap,2) == 0.5);
      // Multiset case: "ababac" counts a3 b2 c1 and "dababa" d1 a3 b2, so the common count is 5 of
      // 6 each: Overlap 5/6, Jaccard 5/(12−5) = 5/7, Dice 10/12.
      assert(S3.similares(S4,Legacy.Similitude.Overlap,true) == D56
        && S3.similares(S5,Legacy.Similitude.Overlap,true) == 1
        && S4.similares(S5,Legacy.Similitude.Overlap,2,true) == 0.6
        && S1.similares(S5,Legacy.Similitude.Overlap,2,true) == 0);
      assert(S1.similares(S2,Legacy.Similitude.Jaccard) == 0
        && S2.similares(S3,Legacy.Similitude.Jaccard) == D23
        && S2.similares(S4,Legacy.Similitude.Jaccard,2) == D23
        && S2.similares(S5,Legacy.Similitude.Jaccard,2) == D17);
      // Bigram multisets: "dababa" gives da1 ab2 ba2 and "abcabdabe" ab3 plus five singles, so the
      // common count is 3 and Overlap is 3/5, Jaccard 3/10 and Dice 6/13.
      assert(S3.similares(S4,Legacy.Similitude.Jaccard,true) == D57
        && S3.similares(S5,Legacy.Similitude.Jaccard,true) == D23
        && S4.similares(S5,Legacy.Similitude.Jaccard,2,true) == 0.3
        && S1.similares(S5,Legacy.Similitude.Jaccard,2,true) == 0);
      assert(S1.similares(S2,Legacy.Similitude.SorensenDice) == 0
        && S2.similares(S3,Legacy.Similitude.SorensenDice) == 0.8
        && S2.similares(S4,Legacy.Similitude.SorensenDice,2) == 0.8
        && S2.similares(S5,Legacy.Similitude.SorensenDice,2) == 0.25);
      assert(S3.similares(S4,Legacy.Similitude.SorensenDice,true) == D56
        && S3.similares(S5,Legacy.Similitude.SorensenDice,true) == 0.8
        && S4.similares(S5,Legacy.Similitude.SorensenDice,2,true) == (double)6/13
        && S1.similares(S5,Legacy.Similitude.SorensenDice,2,true) == 0);
      // Each expected cosine is dot/(|x|·|y|). For S10 and S11 as sets, five shared letters over
      // sizes 6 and 7 give 5/(√6·√7); as counts, S10's squares sum to 12, S11's to 10 and the dot
      // product to 9. Results are compared as float, so differences below float precision do not
      // matter.
      float F1 = (float) (5/(Math.sqrt((double)6)*Math.sqrt((double)7)));
      float F2 = (float) (1/(Math.sqrt((double)3)*Math.sqrt((double)1)));
      float F3 = (float) (4/(Math.sqrt((double)4)*Math.sqrt((double)6)));
      float F4 = (float) (3/(Math.sqrt((double)5)*Math.sqrt((double)3)));
      float F5 = (float) (9/(Math.sqrt((double)12)*Math.sqrt((double)10)));
      float F6 = (float) (3/(Math.sqrt((double)38)*Math.sqrt((double)1)));
      float F7 = (float) (25/(Math.sqrt((double)42)*Math.sqrt((double)17)));
      float F8 = (float) (20/(Math.sqrt((double)59)*Math.sqrt((double)24)));
      Script S10 = new Script("ABCDEFBC");
      Script S11 = new Script("GHCDEABC");
      Script S12 = new Script("AAABBCCCCC");
      Script S13 = new Script("A");
      Script S14 = new Script("AAAAACCCEEHH");
      Script S15 = new Script("AAACCEFHJ");
      Script S16 = new Script("AAAAABCCCCDDDDE");
      Script S17 = new Script("CCDDEEEE");
      assert((float)S10.similares(S11,Legacy.Similitude.Cosine,false) == F1 &&
        (float)S12.similares(S13,Legacy.Similitude.Cosine,false) == F2 &&
        (float)S14.similares(S15,Legacy.Similitude.Cosine,false) == F3 &&
        (float)S16.similares(S17,Legacy.Similitude.Cosine,false) == F4);
      assert((float)S10.similares(S11,Legacy.Similitude.Cosine,true) == F5 &&
        (float)S12.similares(S13,Legacy.Similitude.Cosine,true) == F6 &&
        (float)S14.similares(S15,Legacy.Similitude.Cosine,true) == F7 &&
        (float)S16.similares(S17,Legacy.Similitude.Cosine,true) == F8);
    }

    /**
     * Checks the order-based similarities Levenshtein, LongCommSequ and Hamming, computed over the
     * sequence of n-grams.
     */
    static void Foundations_similares2() {
      Script S0 = Script.NIX;
      Script S1 = new Script("A");
      Script S2 = new Script("CDE");
      Script S3 = new Script("ABC");
      Script S4 = new Script("ABCDE");
      Texture<Charact> T1 = new Texture<>(S1);
      float F13 = (float)1/3, F23 = (float)2/3;
      //
      assert(Script.similare((Script)Unitest.Null(),S1,Legacy.Similitude.Levenshtein,1,false) == 0
        && Script.similare(S1,(Script)Unitest.Null(),Legacy.Similitude.LongCommSequ,1,false) == 0
        && Script.similare((Script)Unitest.Null(),(Script)Unitest.Null(),Legacy.Similitude.Levenshtein,1,false) == 1
        && Script.similare(S0,S0,Legacy.Similitude.LongCommSequ,1,false) == 1);
      assert(Script.similare((Script)Unitest.Null(),S1,Legacy.Similitude.Hamming,1,false) == 0
        && Script.similare((Script)Unitest.Null(),(Script)Unitest.Null(),Legacy.Similitude.Hamming,1,false) == 1);
      assert(S1.similares((Script)Unitest.Null(),Legacy.Similitude.Levenshtein) == 0
        && S1.similares(S1,Legacy.Similitude.Levenshtein) == 1
        && S3.similares((Script)Unitest.Null(),Legacy.Similitude.LongCommSequ,2) == 0
        && S3.similares(S3,Legacy.Similitude.LongCommSequ,2) == 1);
      assert(S1.similares((Script)Unitest.Null(),Legacy.Similitude.Hamming) == 0
        && S1.similares(S1,Legacy.Similitude.Hamming) == 1);
      assert(S1.similares(T1,Legacy.Similitude.Levenshtein) == 0 // In any case 0.
        && T1.similares(S1,Legacy.Similitude.LongCommSequ) == 0
        && Script.similare(S1,T1,Legacy.Similitude.Levenshtein,1,false) == 0
        && Texture.similare(T1,S1,Legacy.Similitude.LongCommSequ,1,false) == 0);
      assert(S1.similares(T1,Legacy.Similitude.Hamming) == 0 // In any case 0.
        && Script.similare(S1,T1,Legacy.Similitude.Hamming,1,false) == 0);
      // "A" to "ABC" takes 2 edits over the longer length 3, giving 1 − 2/3; "ABC" to "ABCDE"
      // gives 1 − 2/5 = 0.6. For LongCommSequ, "ABC" and "A" share 1, giving 2·1/4 = 0.5, and
      // "ABCDE" with "ABC" gives 2·3/8 = 0.75.
      assert(S1.similares(S2,Legacy.Similitude.Levenshtein) == 0
        && S2.similares(S1,Legacy.Similitude.LongCommSequ) == 0
        && (float)S1.similares(S3,Legacy.Similitude.Levenshtein) == F13
        && S3.similares(S1,Legacy.Similitude.LongCommSequ) == 0.5);
      assert(S2.similares(S3,Legacy.Similitude.Levenshtein) == 0
        && (float)S3.similares(S2,Legacy.Similitude.LongCommSequ) == F13
        && S3.similares(S4,Legacy.Similitude.Levenshtein) == 0.6
        && S4.similares(S3,Legacy.Similitude.LongCommSequ) == 0.75);
      // Hamming compares position by position; "CDE" and "ABC" match nowhere, giving 0.
      assert(S2.similares(S3,Legacy.Similitude.Hamming) == 0
        && S3.similares(S4.intro(3),Legacy.Similitude.Hamming) == 1);
      // A one-letter Script has no bigram, so any n above its length leaves an empty sequence that
      // scores 0 against a nonempty one.
      assert(S0.similares(S1,Legacy.Similitude.Levenshtein,1) == 0
        && S1.similares(S0,Legacy.Similitude.LongCommSequ,2) == 0
        && S1.similares(S2,Legacy.Similitude.Levenshtein,2) == 0
        && S2.similares(S1,Legacy.Similitude.LongCommSequ,3) == 0);
      // With n = 2, "ABC" gives AB BC and "ABCDE" gives AB BC CD DE: 2 edits over 4 give 0.5, and
      // LCS gives 2·2/6. With n = 3 the results are 1 − 2/3 and 2·1/4.
      assert(S3.similares(S4,Legacy.Similitude.Levenshtein,2) == 0.5
        && (float)S4.similares(S3,Legacy.Similitude.LongCommSequ,2) == F23
        && (float)S3.similares(S4,Legacy.Similitude.Levenshtein,3) == F13
        && S4.similares(S3,Legacy.Similitude.LongCommSequ,3) == 0.5);
      // Bigrams AB BC against AB BD differ in one of two positions, so Hamming gives 0.5.
      assert(S3.similares(new Script("ABD"),Legacy.Similitude.Hamming,2) == 0.5
        && S2.similares(S3,Legacy.Similitude.Hamming,2) == 0);
      try {
        S1.similares(S2,(Legacy.Similitude)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        // A negative n-gram length must be rejected.
        S1.similares(S2,Legacy.Similitude.Levenshtein,-1);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }

    /**
     * Unlike similares, similarity throws on a null operand and gives NaN for Hamming on unequal
     * lengths. "AB" and "BCD" share only B, so Overlap is 1/2, Cosine 1/√6, Jaccard 1/4, Dice and
     * LongCommSequ 2/5, and Levenshtein 1 − 3/3.
     */
    static void Foundations_similarity() {
      Script S2 = new Script("AB");
      Script S3 = new Script("BCD");
      assert(S2.similarity(S3,Legacy.Similitude.Overlap) == (double)1/2 &&
        S2.similarity(S3,Legacy.Similitude.Cosine) == 0.40824829046386296 &&
        S2.similarity(S3,Legacy.Similitude.Jaccard) == (double)2/8 &&
        S2.similarity(S3,Legacy.Similitude.SorensenDice) == (double)4/10);
      assert(S2.similarity(S3,Legacy.Similitude.Levenshtein) == 0 &&
        S2.similarity(S3,Legacy.Similitude.LongCommSequ) == 0.4 &&
        Double.isNaN(S2.similarity(S3,Legacy.Similitude.Hamming)));
      try {
        S2.similarity((Script)Unitest.Null(),Legacy.Similitude.Levenshtein);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        S2.similarity(S3,(Legacy.Similitude)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }

    /**
     * Raw distances: Levenshtein counts edits, LongCommSequ counts characters outside a longest
     * common subsequence in both, and Hamming counts differing positions or returns −1 when
     * lengths differ.
     */
    static void Foundations_distance() {
      Script S0 = Script.NIX;
      Script S3 = new Script("abc");
      Script S4 = new Script("xyz");
      Script S6 = new Script("axbycz");
      assert(S0.distance(S0,Legacy.Distance.Levenshtein) == 0 &&
        S4.distance(S4,Legacy.Distance.Levenshtein) == 0 &&
        S3.distance(S3,Legacy.Distance.LongCommSequ) == 0 &&
        S6.distance(S6,Legacy.Distance.LongCommSequ) == 0);
      assert(S0.distance(S3,Legacy.Distance.Levenshtein) == 3 &&
        S3.distance(S4,Legacy.Distance.Levenshtein) == 3 &&
        S3.distance(S6,Legacy.Distance.Levenshtein) == 3 &&
        S4.distance(S6,Legacy.Distance.Levenshtein) == 3);
      // "abc" and "xyz" share nothing, so the distance is 3 + 3 = 6; "abc" is a subsequence of
      // "axbycz", so it is 3 + 6 − 2·3 = 3.
      assert(S0.distance(S3,Legacy.Distance.LongCommSequ) == 3 &&
        S3.distance(S4,Legacy.Distance.LongCommSequ) == 6 &&
        S3.distance(S6,Legacy.Distance.LongCommSequ) == 3 &&
        S4.distance(S6,Legacy.Distance.LongCommSequ) == 3);
      assert(S0.distance(S0,Legacy.Distance.Hamming) == 0 &&
        S6.distance(S6,Legacy.Distance.Hamming) == 0);
      assert(S3.distance(S4,Legacy.Distance.Hamming) == 3 &&
        S4.distance(S6,Legacy.Distance.Hamming) == -1);
      Script S11 = new Script("gily");
      Script S12 = new Script("geely");
      Script S13 = new Script("honda");
      Script S14 = new Script("hyundai");
      Script S15 = new Script("kitten");
      Script S16 = new Script("sitting");
      Script S17 = new Script("levenshtein");
      Script S18 = new Script("meilenstein");
      Script S19 = new Script("saturday");
      Script S20 = new Script("sunday");
      Script S21 = new Script("gumbo");
      Script S22 = new Script("gambol");
      Script S23 = new Script("intention");
      Script S24 = new Script("execution");
      Script S25 = new Script("talk");
      Script S26 = new Script("also");
      Script S27 = new Script("grate");
      Script S28 = new Script("giraffe");
      Script S29 = new Script("frog");
      Script S30 = new Script("fog");
      Script S31 = new Script("elephant");
      Script S32 = new Script("hippo");
      assert(S11.distance(S12,Legacy.Distance.Levenshtein) == 2 &&
        S13.distance(S14,Legacy.Distance.Levenshtein) == 3 &&
        S15.distance(S16,Legacy.Distance.Levenshtein) == 3 &&
        S17.distance(S18,Legacy.Distance.Levenshtein) == 4 &&
        S19.distance(S20,Legacy.Distance.Levenshtein) == 3 &&
        S21.distance(S22,Legacy.Distance.Levenshtein) == 2 &&
        S23.distance(S24,Legacy.Distance.Levenshtein) == 5 &&
        S25.distance(S26,Legacy.Distance.Levenshtein) == 3 &&
        S27.distance(S28,Legacy.Distance.Levenshtein) == 3 &&
        S29.distance(S30,Legacy.Distance.Levenshtein) == 1 &&
        S31.distance(S32,Legacy.Distance.Levenshtein) == 7);
      // For example, "kitten" and "sitting" share "ittn", giving 6 + 7 − 8 = 5, whereas their
      // Levenshtein distance is 3.
      assert(S11.distance(S12,Legacy.Distance.LongCommSequ) == 3 &&
        S13.distance(S14,Legacy.Distance.LongCommSequ) == 4 &&
        S15.distance(S16,Legacy.Distance.LongCommSequ) == 5 &&
        S17.distance(S18,Legacy.Distance.LongCommSequ) == 6 &&
        S19.distance(S20,Legacy.Distance.LongCommSequ) == 4 &&
        S21.distance(S22,Legacy.Distance.LongCommSequ) == 3 &&
        S23.distance(S24,Legacy.Distance.LongCommSequ) == 8 &&
        S25.distance(S26,Legacy.Distance.LongCommSequ) == 4 &&
        S27.distance(S28,Legacy.Distance.LongCommSequ) == 4 &&
        S29.distance(S30,Legacy.Distance.LongCommSequ) == 1 &&
        S31.distance(S32,Legacy.Distance.LongCommSequ) == 11);
      // "intention" and "execution" have equal length and differ at five positions; "gily" and
      // "geely" differ in length, hence −1.
      assert(S11.distance(S12,Legacy.Distance.Hamming) == -1 &&
        S15.distance(S16,Legacy.Distance.Hamming) == -1 &&
        S17.distance(S18,Legacy.Distance.Hamming) == 6 &&
        S23.distance(S24,Legacy.Distance.Hamming) == 5 &&
        S25.distance(S26,Legacy.Distance.Hamming) == 4);
      // A null operand or a null Distance must raise an Exception.
      try {
        S3.distance((Script)Unitest.Null(),Legacy.Distance.Levenshtein);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        S3.distance(S3,(Legacy.Distance)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }

  } // Class TestScript.
}
