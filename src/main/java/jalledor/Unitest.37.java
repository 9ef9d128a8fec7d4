/*
 * Runs assert-based checks of Script's map, maps, mapz, merge, replace and tally operations on
 * Charact, Texture and Script.Builder values. Each static method builds fixed Charact and Script
 * constants, joins its expected results with && inside assert statements, and then checks that
 * null or invalid arguments make the call throw. The checks run only when the JVM has assertions
 * enabled. The methods share no state, so they can run in any order, but inside Calculations_merge
 * the asserts must stay in their written order.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;
import talmetec.Mathx;

class Unitest {
	private static class TestScript {
		/**
		 * map turns each Charact into one value, maps joins the Script returned for each Charact,
		 * and mapz joins the Texture returned for each Charact.
		 */
		static void Calculations_map$maps() {
			final Charact 
				C1 = Charact.A,
				C2 = Charact.B,
				C3 = Charact.C,
				C4 = new Charact('\uD801', '\uDC03');
			final Script
				S0 = Script.NIX,
				S1 = new Script("A"),
				S4 = new Script("ABCD"),
				S5 = new Script("Äẞ€𐐃"),
				S6 = new Script("ABCCBA");
			final UnaryOperator<Charact>
				F1 = UnaryOperator.identity(),
				F2 = Charact::toLower,
				F3 = Charact::new;
			final Function<Charact, Script>
				F4 = C -> S0,
				F5 = C -> new Script(C, C);
			final Function<Object, Script>
				F6 = O -> new Script(O.toString());
			// A one-element Texture holding a single null, used as the expected result when every
			// element maps to null.
			final Texture<Charact> TN = new Texture<>((Charact) null);
			assert S0.map(F2).isEmpty() && S4.map(F1).equals(S4) && S5.map(F1).equals(S5);
			// toLower works on each code point, so the supplementary fourth character of S5 is
			// lowered as a whole and not as two surrogate halves.
			assert S4.map(F2).$().equals("abcd") && S5.map(F2).$().equals("äß€𐐫")
				&& S4.map(F3).equals(S4) && S5.map(F3).equals(S5);
			Script S = S5.map(F3);
			assert S.at(0) == S5.at(0) && S.at(3) == S5.at(3); // copies by ref. first!
			// Every element maps to the empty NIX, so joining the results always gives an empty
			// Script, whatever the input length.
			assert S0.maps(F4).isEmpty()
				&& S4.maps(F4).isEmpty() && S5.maps(F4).isEmpty();
			// F5 doubles each character, so "ABCD" becomes "AABBCCDD". F6 rebuilds a one-character
			// Script from toString, which gives back the original Script.
			assert S4.maps(F5).$().equals("AABBCCDD")
				&& S5.maps(F5).$().equals("ÄÄẞẞ€€𐐃𐐃")
				&& S4.maps(F6).equals(S4) && S5.maps(F6).equals(S5);
			// When the function does not return a Charact, map gives a Texture rather than a
			// Script, and a null result becomes a one-null Texture.
			assert S0.map(C -> Charact.NUL).isEmpty()
				&& S1.map(C -> null).equals(TN)
				&& S1.<String>map(Charact::toString).equals(new Texture<>("A")) // not a Character, no transmogrification.
				&& S1.map((Function<Charact, Character>) C -> null).equals(new Texture<>((Character) null)); // one null
			// mapz joins the Textures: the 4 elements of S4 each give two TN, so the result is 8
			// nulls, the same as TN repeated 8 times.
			assert S0.mapz(C -> TN).isEmpty()
				&& S1.mapz(C -> TN).equals(TN)
				&& S1.mapz(C -> new Texture<>('A', 'A')).equals(Texture.mul('A', 2))
				&& S4.mapz(C -> new Texture<>(TN, TN)).equals(new Texture<>(TN).mul(8));
			// assert false raises an AssertionError, which catch(Exception) does not catch, so the
			// check fails if the call returns normally.
			try { 
				S4.map((UnaryOperator) Null());
				assert false;
			} catch(Exception e) {}
			// The UnaryOperator overload keeps its result a Script and is expected to throw on a
			// null element, while the Function overload above returns a Texture that holds the
			// null.
			try { 
				S4.map((UnaryOperator<Charact>) C -> null);
				assert false;
			} catch(Exception e) {}
			try { 
				S4.maps((Function) Null());
				assert false;
			} catch(Exception e) {}
			try { 
				S4.maps(C -> null);
				assert false;
			} catch(Exception e) {}
		}

		/**
		 * merge folds the elements with the operator, and passing true folds from the last element
		 * back. An optional seed starts the fold.
		 */
		static void Calculations_merge() {
			final Charact
				C0 = Charact.NUL,
				C1 = new Charact(0x10300),
				C2 = new Charact(0x1E9E),
				C3 = new Charact(0xA9);
			final Script 
				S0 = Script.NIX,
				S1 = new Script(C1),
				S2 = new Script(C1, C2),
				S3 = new Script(C1, C2, C3),
				S4 = new Script(C1, C2, C3, C0);
			final BinaryOperator<Charact> 
				F1 = Mathx::min,
				F2 = (D1, D2) -> D2,
				G1 = Mathx::max,
				G2 = (D1, D2) -> D1;
			// Mathx::min gives the same result in either direction: for S2 it picks C2 (0x1E9E)
			// over C1 (0x10300).
			assert S1.merge(F1).equals(C1)
				&& S2.merge(F1, true).equals(C2)
				&& S3.merge(F1).equals(C3)		
				&& S4.merge(F1, true).equals(C0);
			// F2 keeps its second argument, so the result is the last element folded. Reversed, S2
			// is seen as C2, C1 and gives C1; S4 reversed ends at C1.
			assert S1.merge(F2).equals(C1)
				&& S2.merge(F2, true).equals(C1)
				&& S3.merge(F2).equals(C3)		
				&& S4.merge(F2, true).equals(C1);
			// On an empty Script the seed is returned unchanged, even when the seed is null.
			assert S0.merge(C1, G1).equals(C1)
				&& S0.merge(null, G1, true) == null
				&& S0.merge(C1, G2, true).equals(C1)
				&& S0.merge(null, G2) == null;
			assert S1.merge(null, G1).equals(C1)
				&& S2.merge(C0, G1, true).equals(C1)
				&& S3.merge(null, G1, true).equals(C1)		
				&& S4.merge(C0, G1).equals(C1);
			// G2 keeps the accumulator, so the seed survives every step and is the result: null or
			// C0.
			assert S1.merge(null, G2) == null
				&& S2.merge(C0, G2, true).equals(C0)
				&& S3.merge(null, G2, true) == null
				&& S4.merge(C0, G2).equals(C0);
			assert S0.merge(null, F1) == null
				&& S0.merge(null, F1, true) == null
				&& S4.merge(null, G1).equals(C1)
				&& S4.merge(null, G1, true).equals(C1);
			try {
				S1.merge((BinaryOperator) Null());
				assert false;
			} catch(Exception e) {
			}
			// Without a seed, an empty Script has nothing to fold and is expected to throw.
			try {
				S0.merge(F1);
				assert false;
			} catch(Exception e) {
			}
			try {
				S1.merge(C1, (BinaryOperator) Null());
				assert false;
			} catch(Exception e) {
			}
			// With a BiConsumer, merge returns the seed it was given. A null seed therefore gives
			// null, and the builder the lambda creates is dropped.
			final BiConsumer<Script.Builder, Charact>
				H1 = (B, C) -> (B == null ? new Script.Builder() : B).attach(C);
			final BiConsumer<Collection<Charact>, Charact>
				H2 = (L, C) -> (L == null ? new ArrayList<>() : L).add(C);
			final Script.Builder B1 = new Script.Builder();
			final List<Charact> L1 = new ArrayList<>();
			assert S0.merge(B1, H1).isEmpty()
				&& S0.merge(null, H1, true) == null
				&& S0.merge(L1, H2, true).isEmpty()
				&& S0.merge(null, H2) == null;
			// B1 is shared and mutated in order: S2 reversed attaches C2 then C1, and S4 then
			// appends C1, C2, C3, C0, which gives the six-element Script expected here.
			assert S1.merge(null, H1) == null
				&& S2.merge(B1, H1, true).toScript().equals(new Script(C2, C1))
				&& S3.merge(null, H1, true) == null		
				&& S4.merge(B1, H1).toScript().equals(
					new Script(C2, C1, C1, C2, C3, C0));
			// L1 is shared too: S1 adds C1, then S3 reversed adds C3, C2, C1, so the list reads
			// C1, C3, C2, C1.
			assert S1.merge(L1, H2).equals(List.of(C1))
				&& S2.merge(null, H2, true) == null
				&& S3.merge(L1, H2, true).equals(List.of(C1, C3, C2, C1))
				&& S4.merge(null, H2) == null;
			// The HashSet gets NIX once per element but keeps one copy. S2 reversed tests C2
			// first, giving false and then true.
			assert S1.merge(null, (BinaryOperator<Charact>) (Z, C) -> null) == null
				&& S2.merge(null, (BinaryOperator<Charact>) (Z, C) -> null, true) == null
				&& S1.merge(new HashSet(), (Z, C) -> {
					Z.add(Script.NIX);
				}).equals(Set.of(Script.NIX))
				&& S2.merge(new ArrayList(), (L, C) -> {
					L.add(C.equals(C1));
				}, true).equals(List.of(false, true)); 
			try {
				S1.merge(L1, (BiConsumer) Null()); 
				assert false;
			} catch(Exception e) {
			}
			// With a BiFunction, each returned value becomes the next accumulator, so a null seed
			// is handled inside the lambda and not by merge.
			final BiFunction<String, Charact, String>
				I1 = (S, C) -> (S != null ? S : "") + C.$();
			final BiFunction<Script.Builder, Charact, Script.Builder>
				I2 = (SB, C) -> (SB != null ? SB : new Script.Builder()).attach(C);
			assert S0.merge("", I1).isEmpty()
				&& S0.merge(null, I1, true) == null
				&& S0.merge(new Script.Builder(), I2, true).isEmpty()
				&& S0.merge(null, I2) == null;
			assert S1.merge("", I1).equals(C1.$())
				&& S2.merge(null, I1, true).equals(C2.$() + C1.$())
				&& S3.merge("", I1, true).equals(C3.$() + C2.$() + C1.$())
				&& S4.merge(null, I1).equals(C1.$() + C2.$() + C3.$() + C0.$());
			// The builder already holds S4, and merge attaches S4 again, giving S4 twice.
			assert S1.merge(null, I2).toScript().equals(S1)
				&& S2.merge(new Script.Builder(), I2, true).toScript().equals(S2.reverse())
				&& S3.merge(null, I2, true).toScript().equals(S3.reverse())		
				&& S4.merge(new Script.Builder().attach(S4), I2).toScript().equals(S4.mul(2));
			// A function that returns null makes the fold end with null.
			assert S1.merge(new HashSet(), (BiFunction<HashSet, Charact, HashSet>) (Z, C) -> null) == null
				&& S2.merge(new ArrayList(), (BiFunction<ArrayList, Charact, ArrayList>) (Z, C) -> null, true) == null
				&& S1.merge("", I1, true).equals(C1.toString())
				&& S2.merge(null, I2).toString().equals(S2.toString());
			try {
				S1.merge(C1, (BiFunction) Null());
				assert false;
			} catch(Exception e) {
			}
		}

		/**
		 * replace(old, new) swaps elements. An int limits how many are replaced, where 0 changes
		 * nothing and -1 replaces all, and true counts from the end. C0 appears as '_' in the
		 * expected strings.
		 */
		static void Calculations_replace1() {
			final Charact 
				C0 = Charact.LL,
				C1 = Charact.A,
				C2 = Charact.B;
			final Script
				S0 = Script.NIX,
				S1 = new Script(65), 
				S2 = new Script("AB"), 
				S4 = S2.add(S2),
				S8 = S4.add(S4);
			final Texture<Charact> TN = new Texture<>((Charact) null);
			assert S0.replace(C1, C0).isEmpty() // NIX -> NIX, not new Script(C0)
				&& S1.replace(C1, C0, true).equals(new Script(C0))
				&& S2.replace(C1, C0, 1).equals(new Script("_B"))
				&& S2.replace(C0, C1, 1, true).equals(S2);
			assert S4.replace(C1, C0).equals(new Script("_B_B"))
				&& S4.replace(C2, C0, true).equals(new Script("A_A_"))
				&& S8.replace(C1, C0, 2).equals(new Script("_B_BABAB"))
				&& S8.replace(C2, C0, 2, true).equals(new Script("ABABA_A_"));
			assert S0.replace(null, C0).isEmpty()
				&& S2.replace(null, C0, true).equals(S2)
				&& S4.replace(C1, C0, 0).equals(S4)
				&& S8.replace(C2, C1, -1, true).equals(S1.mul(8));
			try { 
				S1.replace(C1, (Charact) Null());
				assert false;
			} catch(Exception e) {}
			try { 
				S1.replace(C1, (Charact) Null());
				assert false;
			} catch(Exception e) {}
			// An empty target matches every gap: replacing "" in "A" with "A" gives "AAA", and
			// with a count of 1 and true only the final gap is filled, giving "AAB".
			assert S0.replace(S0, S1).equals(S1)
				&& S1.replace(S0, S1, true).equals(S1.mul(3))
				&& S1.replace(S1, S0, 0).equals(S1)
				&& S1.replace(S0, S2, 1, true).equals(new Script("AAB"));
			// "AB" with "AB" put into its three gaps gives AB+A+AB+B+AB, that is "ABAABBAB".
			assert S2.replace(S0, S2).equals(new Script("ABAABBAB"))
				&& S2.replace(S2, S1, true).equals(S1)
				&& S2.replace(S0, S2, 1).equals(S2.mul(2))
				&& S2.replace(S1, S2, -1, true).equals(new Script("ABB"));
			// With true and a count of 3, the last three "AB" in "ABABABAB" each become "A",
			// giving "ABAAA".
			assert S4.replace(S2, S4).equals(S8)
				&& S4.replace(S1, S2, true).equals(new Script("ABBABB"))
				&& S8.replace(S4, S2, 1).equals(S2.mul(3))
				&& S8.replace(S2, S1, 3, true).equals(new Script("ABAAA"));
			// A Texture target or replacement gives a Texture result, which is how nulls can
			// appear, as in null, B, null, B.
			assert S0.replace(TN, S0).isEmpty()
				&& S4.replace(TN, S1, true).equals(S4.toTexture())
				&& S4.replace(S1, TN, 2).equals(new Texture<>(null, C2, null, C2))
				&& S8.replace(S8, Texture.empty(), -1, true).isEmpty();
			try {
				S1.replace((Script) Null(), S1);
				assert false;
			} catch(Exception e) {}
			try {
				S1.replace(S1, (Script) Null());
				assert false;
			} catch(Exception e) {}
			final Script S = new Script(C0);
			// Replacing a Charact must match replacing the one-character Script that holds it, for
			// every count and direction.
			assert S0.replace(C1, C0).equals(S0.replace(S1, S))
				&& S1.replace(C1, C0, true).equals(S1.replace(S1, S, true))
				&& S2.replace(C1, C0, 1).equals(S2.replace(S1, S, 1))
				&& S2.replace(C1, C0, 0, true).equals(S2.replace(S1, S, 0, true));
			assert S4.replace(C1, C0).equals(S4.replace(S1, S))
				&& S4.replace(C1, C0, true).equals(S4.replace(S1, S, true))
				&& S8.replace(C1, C0, 2).equals(S8.replace(S1, S, 2))
				&& S8.replace(C1, C0, 2, true).equals(S8.replace(S1, S, 2, true));
		}

		/**
		 * String and Pattern targets are used as regular expressions and are matched by whole code
		 * points, not by UTF-16 units.
		 */
		static void Calculations_replace2() {
			final int Flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;
			final Charact
				C1 = new Charact(0x10400),
				C2 = new Charact(0x10412),
				C3 = new Charact(0x10428),
				C4 = new Charact(0x1043A);
			final Script
				S0 = Script.NIX,
				S1 = new Script(C1, C2),
				S2 = S1.mul(2),
				S4 = new Script('X' + S1.$() + 'Y'), 
				S8 = S4.mul(2);
			final Pattern
				P0 = Pattern.compile(S0.$()), 
				P1 = Pattern.compile(S1.$()), 
				P4 = Pattern.compile(S4.$());
			// The empty pattern matches at the three gaps of C1 C2, so inserting S1 there gives
			// S1, C1, S1, C2, S1.
			assert S0.replace("", S0).$().isEmpty()
				&& S0.replace("", S1).equals(S1)
				&& S1.replace("", S0).equals(S1)
				&& S1.replace("", S1).equals(new Script(C1, C2, C1, C1, C2, C2, C1, C2));
			// Only the full surrogate pair in the right order matches C1. The reversed pair and
			// lone halves never match inside a pair.
			assert S1.replace("\uD801\uDC00", S0).equals(new Script(C2))
				&& S1.replace("\uDC00\uD801", S0).equals(S1)
				&& S1.replace("\uD801", S0).equals(S1) // no unwanted replacements
				&& S1.replace("\uDC00", S0).equals(S1);
			assert S2.replace(P1, S0).equals(S0)
				&& S2.replace(P1, S1).equals(S2)
				&& S8.replace(P1, S0).equals(new Script("XYXY"))
				&& S8.replace(S4.$(), S1.$()).equals(S2);
			// S8 is X S1 Y X S1 Y, so replacing the single "YX" with S1 leaves X, three S1 and Y.
			assert S4.replace("X", "").replace("Y", "").equals(S1)
				&& S1.replace(C1.$(), C2.$()).equals(new Script(C2, C2))
				&& S8.replace("YX", S1).equals(new Script('X' + S1.mul(3) + 'Y'))
				&& S1.replace(S4.$(), "").equals(S1);
			assert S2.replace(P1, S4, 2).equals(S8)
				&& S2.replace(P1, S4, 1).equals(S4.add(S1))
				&& S2.replace(P1, S4, 0).equals(S2)
				&& S2.mul(2).replace(P1, S4, -1).equals(S8.mul(2));
			// Alternatives are tried leftmost first: in S8, the X, the inner "YX" and the final Y
			// are removed, leaving S1 twice.
			assert S4.replace("X|Y|Z", S1).equals(S1.mul(3))
				&& S4.replace(C1.$() + "|" + C2.$(), "_").$().equals("X__Y")
				&& S1.replace("\uDC00|\uD801", S0).equals(S1)
				&& S8.replace("YX|Y|X", "").equals(S2);
			// The ? after C2's text makes the whole C2 optional, so C1 C1 gives two matches, "__".
			assert S2.replace(C1.$() + '(' + C2.$() + ")?", "_").$().equals("__")
				&& S2.replace('(' + S1.toString() + ")+", "_").$().equals("_")
				&& new Script(C1, C1).replace(C1.$() + C2.$() + "?", "_").$().equals("__")
				&& S8.replace('(' + S4.$() + ")*", S0).equals(S0);
			// Each class matches a supplementary letter once, so two letters give two underscores,
			// and X, C1, C2 and Y give four.
			assert S1.replace("\\p{L}", "").equals(S0)
				&& S1.replace("\\w", "_").$().equals("__")
				&& S1.replace("\\D", "_").$().equals("__")
				&& S4.replace("[^\\x{D800}-\\x{DFFF}]", "_").$().equals("____");
			// Ranges and classes built from surrogate halves match nothing. Only an explicit
			// \x{...} code point matches, so in the third case C2 is kept.
			assert S1.replace("[\uD801]", "_").equals(S1)
				&& S1.replace("[\uD801-\uDC00]", "_").equals(S1)
				&& S1.replace("[\\x{10400}]", "_").$().equals("_\uD801\uDC12")
				&& S1.replace("[\\x{10400}\\x{10412}]", "_").$().equals("__");
			try {
				S1.replace("[\\x{D801}]", "_"); 
			} catch(Exception e) {
			}
			try {
				S1.replace("[\\x{D801}-\\x{DC00}]", "_"); 
			} catch(Exception e) {
			}
			final Script S3 = new Script(C3, C4);
			// P3 is compiled with case-insensitive Unicode flags, so it matches S1 even though it
			// is built from C3 and C4, giving one '_' for each S1.
			final Pattern P3 = Pattern.compile(S3.$(), Flags); 
			assert S1.replace(P3, new Script("_")).$().equals("_")
				&& S2.replace(P3, new Script("_")).$().equals("__")
				&& S4.replace("(?i)[\\x{10428}\\x{1043A}]", "").$().equals("XY")
				&& S8.replace("(?i)[XY]", "").equals(S2);
			// A Script target must act exactly like the Pattern compiled from its text, with or
			// without a count.
			assert S0.replace(S1, S0).equals(S0.replace(P1, S0))
				&& S2.replace(S1, new Script("_")).equals(S2.replace(P1, new Script("_")))
				&& S8.replace(S1, S0).equals(S8.replace(P1, S0))
				&& S8.replace(S4, S1).equals(S8.replace(P4, S1));
			assert S0.replace(S0, S1, 1).equals(S0.replace(P0, S1, 1))
				&& S2.replace(S1, new Script("_"), 1).equals(S2.replace(P1, new Script("_"), 1))
				&& S8.replace(S1, S0, 1).equals(S8.replace(P1, S0, 1))
				&& S8.replace(S4, S1, 2).equals(S8.replace(P4, S1, 2));
			try {
				S1.replace((Pattern) Null(), S1); 
				assert false;
			} catch(Exception e) {}
			try {
				S1.replace(P1, (Script) Null());
				assert false;
			} catch(Exception e) {}
		}

		/**
		 * tally counts equal elements. A function maps each element to the key that is counted. An
		 * int n counts each window of n consecutive elements.
		 */
		static void Calculations_tally() {
			final Charact 
				C1 = new Charact(65),
				C2 = new Charact(66),
				C3 = new Charact(67);
			final Script
				S0 = Script.NIX,
				S1 = new Script("ABBCCC"),
				S2 = new Script("ABCABC"),
				S3 = new Script("AABBCC");
			final Function<Charact, Integer> F1 = Charact::toCode;
			final Function<Script, Boolean> F2 = Texture::isConsistent;
			Map<Charact, Integer> M1;
			assert S0.tally().isEmpty()
				&& S1.tally().equals(Map.of(C1, 1, C2, 2, C3, 3))
				&& (M1 = S2.tally()).equals(Map.of(C1, 2, C2, 2, C3, 2))
				&& S3.tally().equals(M1);
			Map<Integer, Integer> M2;
			assert S0.tally(F1).isEmpty()
				&& S1.tally(F1).equals(Map.of(65, 1, 66, 2, 67, 3)) 
				&& (M2 = S2.tally(F1)).equals(Map.of(65, 2, 66, 2, 67, 2))
				&& S3.tally(F1).equals(M2);
			assert S1.tally().equals(Map.of(C1, 1, C2, 2, C3, 3))
				&& S1.tally(C -> null).equals(Collections.singletonMap(null, 6));
			try {
				S1.tally((Function) Null());
				assert false;
			} catch(Exception e) {}
			// "ABBCCC" has the 2-windows AB, BB, BC, CC, CC, so CC counts 2. A window longer than
			// the Script, such as 7 over 6, gives an empty map.
			assert S0.tally(1).isEmpty()
				&& S1.tally(7).isEmpty()
				&& S1.tally(2).equals(Map.of(
					new Script("AB"), 1,
					new Script("BB"), 1,
					new Script("BC"), 1,
					new Script("CC"), 2))
				&& S2.tally(3).equals(Map.of(
					new Script("ABC"), 2,
					new Script("BCA"), 1,
					new Script("CAB"), 1))
				&& S3.tally(4).equals(Map.of(
					new Script("AABB"), 1,
					new Script("ABBC"), 1,
					new Script("BBCC"), 1));	
			// The counts show F2 is true for windows of one repeated character: among the
			// 3-windows ABB, BBC, BCC and CCC, only CCC is true.
			assert S0.tally(1, F2).isEmpty()
				&& S1.tally(2, F2).equals(Map.of(false, 2, true, 3))
				&& S1.tally(3, F2).equals(Map.of(false, 3, true, 1))
				&& S2.tally(2, F2).equals(Map.of(false, 5));
			// The short overload gives the two 5-long windows of the six elements, expected as the
			// Texture's intro(5) and extro(5). With a null-mapping function, the five 2-windows
			// all count under null.
			assert S1.tally((short) 5).equals(
				Map.of(S1.toTexture().intro(5), 1, S1.toTexture().extro(5), 1))
				&& S1.tally((short) 2, C -> null).equals(Collections.singletonMap(null, 5));	
			try {
				S1.tally(-1);
				assert false;
			} catch(Exception e) {}
			try {
				S1.tally(1, (Function) Null());
				assert false;
			} catch(Exception e) {}
			// tally() and tally(1) must give the same counts in the same value order.
			assert List.copyOf(S0.tally().values()).equals(List.copyOf(S0.tally(1).values()))
				&& List.copyOf(S1.tally().values()).equals(List.copyOf(S1.tally(1).values()))
				&& List.copyOf(S2.tally().values()).equals(List.copyOf(S2.tally(1).values()))
				&& List.copyOf(S3.tally().values()).equals(List.copyOf(S3.tally(1).values()));
		}
	}

}
