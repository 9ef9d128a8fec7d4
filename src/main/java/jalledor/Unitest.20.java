/*
 * Exercises the detection methods of Texture (count, min, max, minmax, mode, modes, median,
 * medians) with Java assert statements over small hand-built textures of Charact, Script, String,
 * Number and mixed objects. Each static method builds its own fixtures, asserts expected results
 * for plain, null-holding and comparator-driven cases, then checks that empty textures,
 * unorderable elements and null arguments throw. The methods share no state and can run in any
 * order, but the checks only take effect when the JVM runs with assertions enabled.
 */
package jalledor;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.SortedSet;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import talmetec.Mathx;

class Unitest {

	
private static class TestTexture {
	
	/**
	 * count(Object) counts single equal elements, while count(Texture) counts non-overlapping runs
	 * of a sub-sequence, which the fixtures below tell apart by repeating the same element in
	 * runs.
	 */
	static void Detections_count() {
		var C1 = new Charact(49);
		var C2 = new Charact(50);
		var S1 = new Script(C1);
		var S2 = new Script(C1, C2);
		Texture<Object> T0, T1, T2, T3, T4, T5, T6, T7;
		T0 = Texture.empty();
		T1 = new Texture<>(C1);
		T2 = new Texture<>(S1, S1);
		T3 = new Texture<>(T1, T1, T1);
		T4 = new Texture<>(C1, S2, S2, T3, T3, T3);
		T5 = new Texture<>(S1, S1, S1, S1, T1, T1, T1, T1, T1, T1, C1, C1);
		T6 = new Texture<>(C1, S1, S1, T1, T1, T1, S1, S1, T1, T1, T1, C1);
		T7 = new Texture<>(C1, null, null, C1, null, null, C1);

		// casts to Object count single elements instead of sub-textures
		assert T0.count(C1) == 0 && T1.count(C1) == 1 && T2.count((Object) S1) == 2 && T3.count((Object) T1) == 3;
		// T7 holds four nulls, so a null element is counted like any other value.
		assert T4.count(C1) == 1 && T4.count((Object) S2) == 2 && T4.count((Object) T3) == 3 && T7.count((Object) null) == 4;
		assert T1.count(C2) == 0 && T2.count(S2) == 0 && T3.count((Object) T2) == 0 && T7.count((Object) T7) == 0;
		
		// The empty pattern is found once in the empty texture, and a texture is found once in
		// itself.
		assert T0.count(T0)==1 && T0.count(T1)==0;
		assert T2.count(T1)==0 && T3.count(T1)==0 && T3.count(T3)==1 && T4.count(T4)==1;
		// T5 holds four S1 then six T1 in a row, so T2 (S1,S1) and T3 (T1,T1,T1) each match
		// exactly twice with no overlap, and T1 taken as a sequence is its single C1, matched by
		// the two trailing C1.
		assert T4.count(T1)==1 && T5.count(T1)==2 && T5.count(T2)==2 && T5.count(T3)==2;
		// Passed without a cast, S1 is taken as the sequence it holds and matches T4's one leading
		// C1; T6 has two S1 pairs, two T1 triples and two C1.
		assert T4.count(S1)==1 && T6.count(T1)==2 && T6.count(T2)==2 && T6.count(T3)==2;
		// part(1,3) of T7 is expected to be a run of nulls that occurs twice; a texture of one
		// null matches each of the four nulls.
		assert T7.count(T1)==3 && T7.count(T7)==1 && T7.count(T7.part(1,3))==2
							   && T7.count(new Texture(null))==4;
		
		// assert false throws AssertionError, an Error that catch (Exception) does not catch, so
		// this line fails whenever the call returns normally.
		try { T1.count((Texture) Null()); assert false; } catch (Exception e) { }
	}

	
	
	
	/**
	 * Natural order and explicit comparators must give different extremes: T4 reverses between
	 * natural order and extent order, and null moves from least to greatest.
	 */
	static void Detections_min$max$minmax() {
		var C1 = new Charact(65);
		var C2 = new Charact(7838);
		var C3 = new Charact(66304);
		var S1 = new Script("\uD800\uDF00");
		var S2 = new Script("ABC");
		var S3 = new Script("123456");
		Texture<Charact> T0, T2, T3, T5;
		Texture<Script> T1, T4, T6;
		T0 = Texture.empty();	
		T1 = new Texture<>(S1);
		T2 = new Texture<>(C2, C3);
		T3 = new Texture<>(C1, C2, C3);
		// Two nulls appended, so the natural min() is expected to be null while P1, being
		// nullsLast, makes null the max.
		T5 = T3.add((Charact)null, (Charact)null);
		T4 = new Texture<>(S3,S2,S1);
		// Three nulls followed by the three Scripts of T4.
		T6 = new Texture<Script>((Script)null, null, null).add(T4);
		
		Comparator<Charact> P1 = Comparator.nullsLast(Charact::compareTo);
		// P2 orders Scripts by extent alone, with null last.
		Comparator<Script> P2 = Comparator.nullsLast(Comparator.comparingInt(Texture::extent));
		assert T1.min().equals(S1) && T1.max().equals(S1) && T2.min().equals(C2) && T2.max().equals(C3)
			&& T3.min().equals(C1) && T3.max().equals(C3) && T4.min().equals(S3) && T4.max().equals(S1)
			&& T5.min()==null && T5.max().equals(C3) && T6.min()==null && T6.max().equals(S1);
		
		assert T1.min(P2).equals(S1) && T1.max(P2).equals(S1) && T2.min(P1).equals(C2) && T2.max(P1).equals(C3)
			&& T3.min(P1).equals(C1) && T3.max(P1).equals(C3) && T4.min(P2).equals(S1) && T4.max(P2).equals(S3)
			&& T5.min(P1).equals(C1) && T5.max(P1)==null && T6.min(P2).equals(S1) && T6.max(P2)==null;

		// Every extreme on an empty texture, and every call with a null comparator, must throw.
		try { T0.max();    assert false; } catch (Exception e) { }
		try { T0.min();    assert false; } catch (Exception e) { }
		try { T0.max(P1);  assert false; } catch (Exception e) { }
		try { T0.min(P1);  assert false; } catch (Exception e) { }
		try { T3.max((Comparator) Null());  assert false; } catch (Exception e) { }
		try { T3.min((Comparator) Null());  assert false; } catch (Exception e) { }
		
		// minmax returns a SortedSet whose first element is the min and last the max; a
		// one-element texture yields a one-element set.
		SortedSet<?> Z;
		assert   (Z = T1.minmax()).equals(Set.of(S1)) && Z.first().equals(S1) && Z.last().equals(S1)
			  && (Z = T2.minmax()).equals(Set.of(C2,C3)) && Z.first().equals(C2) && Z.last().equals(C3);
		assert   (Z = T3.minmax()).equals(Set.of(C1,C3)) && Z.first().equals(C1) && Z.last().equals(C3)
			  && (Z = T4.minmax()).equals(Set.of(S3,S1)) && Z.first().equals(S3) && Z.last().equals(S1);
		// These sets hold null, so they are checked by size and identity rather than against
		// Set.of.
		assert   (Z = T5.minmax()).size()==2 && Z.first()==null && Z.last().equals(C3)
			  && (Z = T6.minmax()).size()==2 && Z.first()==null && Z.last().equals(S1);

		// With a comparator the set is ordered by it, so T4 under P2 starts with S1.
		assert   (Z = T1.minmax(P2)).equals(Set.of(S1)) && Z.first().equals(S1) && Z.last().equals(S1)
			  && (Z = T2.minmax(P1)).equals(Set.of(C2,C3)) && Z.first().equals(C2) && Z.last().equals(C3);
		assert   (Z = T3.minmax(P1)).equals(Set.of(C1,C3)) && Z.first().equals(C1) && Z.last().equals(C3)
			  && (Z = T4.minmax(P2)).equals(Set.of(S1,S3)) && Z.first().equals(S1) && Z.last().equals(S3);
		assert   (Z = T5.minmax(P1)).size()==2 && Z.first().equals(C1) && Z.last()==null
			  && (Z = T6.minmax(P2)).size()==2 && Z.first().equals(S1) && Z.last()==null;
		
		try { T0.minmax();      assert false; } catch (Exception e) { }
		try { T0.minmax(P1);    assert false; } catch (Exception e) { }
		try { T3.minmax((Comparator) Null());    assert false; } catch (Exception e) { }
	}
	
	
	
	
	/**
	 * mode returns one most frequent element, any of them on a tie (T3 has three singletons, T8
	 * has S1 and T1 three times each), while modes returns all tied ones.
	 */
	static void Detections_mode$modes() {
		var C1 = Charact.A;
		var S1 = new Script("ABC");
		Texture<Object> T0, T1, T3, T6, T8, T9;
		T0 = Texture.empty();
		T1 = new Texture<>(C1);
		T3 = new Texture<>(C1, S1, T1);
		T6 = new Texture<>(C1, S1, S1, T1, T1, T1);
		T8 = new Texture<>(C1, C1, S1, S1, S1, T1, T1, T1);
		// Null occurs three times here and so is the single mode.
		T9 = new Texture<>(1, 2, 2, null, null, null);
		
		Object X;
		assert T1.mode()==C1 && ((X=T3.mode())==C1 || X==S1 || X==T1) && T6.mode()==T1
								&& ((X=T8.mode())==S1 || X==T1) && T9.mode()==null;

		assert T1.modes().equals(Set.of(C1)) && T3.modes().equals(Set.of(C1,S1,T1))
			&& T6.modes().equals(Set.of(T1)) && T8.modes().equals(Set.of(S1,T1))
			&& T9.modes().equals(new HashSet<>(Collections.singleton(null)));

		try { T0.mode();   assert false; } catch (Exception e) { }
		try { T0.modes();  assert false; } catch (Exception e) { }
	}
	
	
	
	
	/**
	 * median(boolean) picks an element: false takes the lower middle of an even-sized sorted
	 * texture, true the upper, e.g. A,BB,CCC,DDDD gives BB or CCC; medians returns both middles.
	 */
	static void Detections_median$medians() {
		// V1, V2 and TT hold elements that are not mutually comparable and serve as inputs that
		// median and medians must reject.
		var V1 = new Texture<>(new Object());
		var V2 = new Texture<>(new Object(), new Random());
		
		Texture<String> T0, T1, T2, T3, T4, T6;
		Texture<CharSequence> TT;
		T0 = Texture.empty();
		T1 = new Texture<>("A");
		T2 = new Texture<>("A", "BB");
		T3 = new Texture<>("A", "BB", "CCC");
		T4 = new Texture<>("A", "BB", "CCC", "DDDD");
		T6 = new Texture<>(null, "BB", "CCC", "DDDD", "EEEEE", null);
		TT = new Texture<>("A", new StringBuilder("BB"));
		
		Comparator<String> P1 = String::compareToIgnoreCase;
		// Reversing nullsFirst puts strings in descending order with null last.
		Comparator<String> P2 = Comparator.<String>nullsFirst(String::compareTo).reversed(); 
		assert   T1.median(false).equals("A") && T2.median(false).equals("A")
			  && T3.median(false).equals("BB") && T4.median(false).equals("BB");
		assert   T1.median(true).equals("A") && T2.median(true).equals("BB")
			  && T3.median(true).equals("BB") && T4.median(true).equals("CCC");

		assert   T1.median(P1).equals("A") && T1.median(P1, true).equals("A")
			  && T2.median(P1).equals("A") && T2.median(P1, true).equals("BB");
		assert   T3.median(P1).equals("BB") && T3.median(P1, true).equals("BB")
			  && T4.median(P1).equals("BB") && T4.median(P1, true).equals("CCC");
		
		Texture<String> T;
		// Going by these asserts, intro(2) keeps null,BB and extro(2) keeps EEEEE,null, and
		// natural order sorts null first.
		assert   (T = T6.intro(2)).median(false)==null && T.median(true).equals("BB")
			  && (T = T6.extro(2)).median(false)==null && T.median(true).equals("EEEEE");
		
		// Sorted, T6 is null,null,BB,CCC,DDDD,EEEEE, so the lower middle is BB and the upper CCC;
		// both five-element slices have CCC in the middle.
		assert   T6.median(false).equals("BB") && T6.median(true).equals("CCC")
			  && T6.intro(5).median(false).equals("CCC") && T6.extro(5).median(false).equals("CCC");
		// Under P2 T6 sorts as EEEEE,DDDD,CCC,BB,null,null, so the lower middle is CCC and the
		// upper BB.
		assert   T6.median(P2).equals("CCC") && T6.median(P2, true).equals("BB")
			  && T6.intro(5).median(P2).equals("CCC") && T6.extro(5).median(P2, true).equals("CCC");

		try { T0.median(false);  assert false; } catch (Exception e) { }
		try { V1.median(false);  assert false; } catch (Exception e) { }
		try { V2.median(false);  assert false; } catch (Exception e) { }
		try { TT.median(false);  assert false; } catch (Exception e) { }
		try { T0.median(P1);  assert false; } catch (Exception e) { }
		try { T0.median(P1, false);  assert false; } catch (Exception e) { }
		try { T1.median((Comparator) Null());  assert false; } catch (Exception e) { }
		try { T1.median((Comparator) Null(), false);  assert false; } catch (Exception e) { }
		
		assert   T1.medians().equals(Set.of("A")) && T2.medians().equals(Set.of("A", "BB"))
			  && T3.medians().equals(Set.of("BB")) && T4.medians().equals(Set.of("BB", "CCC"));
		assert   T1.medians(P1).equals(Set.of("A")) && T2.medians(P1).equals(Set.of("A", "BB"))
			  && T3.medians(P1).equals(Set.of("BB")) && T4.medians(P1).equals(Set.of("BB", "CCC"));
		
		assert   T6.medians().equals(Set.of("BB", "CCC"))
			  && T6.intro(2).medians().equals(new HashSet<>(Arrays.asList(null, "BB")))
			  && T6.medians(P2).equals(Set.of("BB", "CCC"))
			  && T6.extro(2).medians(P2).equals(new HashSet<>(Arrays.asList(null, "EEEEE")));
		
		try { T0.medians();    assert false; } catch (Exception e) { }
		try { V1.medians();    assert false; } catch (Exception e) { }
		try { V2.medians();    assert false; } catch (Exception e) { }
		try { TT.medians();    assert false; } catch (Exception e) { }
		try { T0.medians(P1);  assert false; } catch (Exception e) { }
		try { T1.medians((Comparator) Null());  assert false; } catch (Exception e) { }
		
		
		// The numeric median() averages the two middles into a Double: U2 sorts to 1,2 giving 1.5,
		// and U4 sorts to null,1,2,3 giving 1.5.
		Texture<Number> U0, U1, U2, U3, U4, U7, UU;
		U0 = Texture.empty();
		U1 = new Texture<Number>(1);
		U2 = new Texture<Number>(2, 1);
		U3 = new Texture<Number>(3, 2, 1);
		U4 = new Texture<Number>(null, 1, 2, 3);
		U7 = new Texture<Number>(1.0, 6.0, 2.0, 7.0, 5.0, 3.0, 4.0);
		// UU mixes Integer and Double and must be rejected.
		UU = new Texture<Number>(1, 2.0);
		
		// Ordered by Q2, the string length of each value, U5 has lengths 0 to 4 and U6 lengths 0
		// to 5.
		Texture<Object> U5 = new Texture<Object>("", 'A', 10, "ABC", true);
		Texture<Object> U6 = new Texture<Object>("", 'A', 10, 2.2, "ABCD", false);
		
		BinaryOperator<Number> F1 = Mathx::mean;
		// F2 casts both arguments to Number, so String elements make it throw ClassCastException;
		// FN always yields null and F3 averages string lengths.
		BiFunction<Object,Object,Number> F2 = (X1,X2) -> .5 * (((Number)X1).doubleValue() + ((Number)X2).doubleValue());
		BiFunction<Object,Object,Number> FN = (X1,X2) -> null;
		BiFunction<String,String,Number> F3 = (S1,S2) -> .5 * (S1.length() + S2.length());
		
		Comparator<Number> Q1 = Comparator.comparing(Number::doubleValue);
		Comparator<Object> Q2 = Comparator.comparing(O -> O.toString().length());
		
		assert   U1.median().equals(1.0) && U2.median().equals(1.5)
			  && U3.median().equals(2.0) && U7.median().equals(4.0) && U4.median().equals(1.5);
		assert   U1.median(F1).equals(1.0) && U2.median(F1).equals(1.5)
			  && U3.median(F1).equals(2.0) && U7.median(F1).equals(4.0) && U4.median(F1).equals(1.5);
		// The combiner is applied even to a single middle, passing it twice: T3's middle BB gives
		// 0.5*(2+2)=2.0, and U1 with FN yields null.
		assert   U1.median(FN)==null && U2.median(FN)==null
			  && T3.median(F3).equals(2.0) && T4.median(F3).equals(2.5)
			  && U4.median(F2).equals(1.5);
		// U5's middle by length is 10, giving 10.0; U6's middles are 10 and 2.2, giving 6.1;
		// doubling a texture repeats every length, so the middles stay the same.
		assert   U5.median(Q2, F2).equals(10.0) && U6.median(Q2, F2).equals(6.1)
			  && U5.add(U5).median(Q2, F2).equals(10.0) && U6.add(U6).median(Q2, F2).equals(6.1)
			  && U4.median(Comparator.nullsFirst(Q1), F1).equals(1.5);
		// U5 plus U6 has eleven elements whose sorted lengths run 0,0,1,1,2,2,...,5, so the sixth
		// is 10 and the result is 10.0.
		assert   U5.add(U6).median(Q2, F2).equals(10.0)
			  && T3.median(P1, F3).equals(2.0) && T4.median(P1, F3).equals(2.5)
			  && U6.median(Q2, FN)==null && U4.median(Comparator.nullsFirst(Q2), F2).equals(1.0);
		
		// Must throw: empty input, mixed number types, Strings or objects without a numeric
		// combiner, a null-plus-number slice of U4, and a null combiner or comparator.
		try { U0.median();     assert false; } catch (Exception e) { }
		try { UU.median();     assert false; } catch (Exception e) { }
		try { T1.median();     assert false; } catch (Exception e) { }
		try { T2.median();     assert false; } catch (Exception e) { }
		try { V1.median();     assert false; } catch (Exception e) { }
		try { V2.median();     assert false; } catch (Exception e) { }
		try { U4.intro(2).median();    assert false; } catch (Exception e) { }
		try { U0.median(F1);   assert false; } catch (Exception e) { }
		try { UU.median(F2);   assert false; } catch (Exception e) { }
		try { T1.median(F2);   assert false; } catch (Exception e) { }
		try { T2.median(F2);   assert false; } catch (Exception e) { }
		try { V1.median(F2);   assert false; } catch (Exception e) { }
		try { V2.median(F2);   assert false; } catch (Exception e) { }
		try { U1.median((BinaryOperator) Null());  assert false; } catch (Exception e) { }
		try { U0.median(Q1, F1);       assert false; } catch (Exception e) { }
		try { T1.median(Q2, F2);       assert false; } catch (Exception e) { }
		try { T2.median(Q2, F2);       assert false; } catch (Exception e) { }
		try { U1.median((Comparator) Null(), F1);  assert false; } catch (Exception e) { }
		try { U1.median(Q1, (BinaryOperator) Null());  assert false; } catch (Exception e) { }
	}
}
}
