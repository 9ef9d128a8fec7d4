/*
 * Exercises the Texture sequence type and its Script subtype through Java assert statements, so
 * every check, including the setup calls placed inside an assert, runs only when the JVM has
 * assertions enabled. Constructions_add builds fixed fixtures and checks that each add overload
 * (single element, index plus element, varargs, whole textures, collections) yields the same
 * sequence as an equivalently built one, then that bad indices or null arguments throw.
 * Constructions_sub checks the removal overloads, which return null or a caller-given fallback
 * instead of throwing when the requested part does not match. Both methods use only local
 * fixtures, so neither depends on the other having run.
 */
package jalledor;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

class Unitest {
	
	/**
	 * Holds the Texture checks as static methods with no shared fields, so each starts from fresh
	 * fixtures.
	 */
	private static class TestTexture {
		
		/**
		 * Fixture names follow one scheme: the T series holds mixed Object elements, U holds
		 * Charact, V holds String and W holds Integer, and the digit is the element count, with 6
		 * meaning the three-element texture repeated by mul(2).
		 */
		static void Constructions_add()  {
			String R1 = "A";
			String R2 = "BC";
			String R3 = "ABC";
			Charact C1 = Charact.A;
			Charact C2 = Charact.B;
			Charact C3 = Charact.C;
			Script S0 = Script.NIX;
			Script S1 = new Script(R1);
			Script S2 = new Script(R2);
			Script S3 = new Script(R3);
			Script S6 = S3.mul(2);
			Texture<Object> T0 = Texture.empty();
			Texture<Object> T1 = new Texture<Object>(C1);
			Texture<Object> T2 = new Texture<Object>(C1, S1);
			Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
			// The concatenation checks below need T1 + T4 + T3 to equal T6, so extro(2) keeps the
			// trailing two elements, [S1, T1].
			Texture<Object> T4 = T3.extro(2);
			Texture<Object> T6 = T3.mul(2);
			// The later self-add check shows that T7 holds a single null element.
			Texture<Object> T7 = new Texture<Object>(null);
			Texture<Charact> U0 = Texture.empty();
			Texture<Charact> U1 = new Texture<Charact>(C1);
			Texture<Charact> U2 = new Texture<Charact>(new Charact[] {C2, C3});
			Texture<Charact> U3 = new Texture<Charact>(new Charact[] {C1, C2, C3});
			Texture<Charact> U6 = U3.mul(2);
			Texture<String> V0 = Texture.empty();
			Texture<String> V1 = new Texture<String>(R1);
			Texture<String> V2 = new Texture<String>(new String[] {R2, R3});
			Texture<String> V3 = new Texture<String>(new String[] {R1, R2, R3});
			Texture<String> V6 = V3.mul(2);
			assert T0.add(C1).equals(T1);
			// The cast to Object selects the single-element overload, so S1 is stored as one
			// element instead of having its characters spliced in.
			assert T1.add((Object) S1).equals(T2);
			assert T0.add(0, C1).equals(T1);
			assert T2.add(2, (Object) T1).equals(T3);
			assert T0.add(C1, S1).equals(T2);
			assert T1.add(S1, new Object[] {T1}).equals(T3);
			// Worked: inserting S1, then T1, C1, S1 and T1 at index 1 of [C1] gives [C1, S1, T1,
			// C1, S1, T1], which is T6.
			assert T1.add(1, S1, new Object[] {T1, C1, S1, T1}).equals(T6);
			assert T3.add(2, T1, new Object[] {C1, S1}).equals(T6);
			assert V0.add(R1).equals(V1);
			assert V1.add(R2, R3).equals(V3);
			assert V2.add(0, R1).equals(V3);
			assert V1.add(1, R2, R3).equals(V3);
			// Null elements are accepted, and appending gives the same result as inserting at
			// index extent.
			assert T1.add((Object) null).equals(T1.add(1, (Object) null));
			assert T0.add(null, C1, null).equals(T0.add(0, null, new Object[] {C1, null}));
			// Added as an Object, a texture nests as one element, so the result has extent 1 even
			// though T0 is empty, while T0.add(T0) below concatenates and stays empty.
			assert T0.add((Object) T0).equals(new Texture<Object>(T0));
			assert T1.add((Object) T1).equals(new Texture<Object>(new Serializable[] {C1, T1}));
			assert T3.add((Object) T3).equals(new Texture<Object>(new Serializable[] {C1, S1, T1, T3}));
			assert T7.add((Object) T7).equals(new Texture<Object>(new Texture<?>[] {null, T7}));
			assert T0.add(T0).isEmpty();
			assert T1.add(new Texture<Object>(new Texture<?>[] {S1, T1})).equals(T3);
			assert T0.add(0, T0).isEmpty();
			assert T3.add(3, T3).equals(T6);
			assert T0.add(T1, T4, T3).equals(T6);
			assert T1.add(T4, T3).equals(T6);
			assert T1.add(1, T4, new Texture[] {T3}).equals(T6);
			assert T3.add(2, T3.extro(1), new Texture[] {T2}).equals(T6);
			assert T0.add(S0).isEmpty();
			// Character textures concatenate across the Script type: "A" plus "BC" equals the
			// Charact texture built from "ABC".
			assert T0.add(S1, S2).equals(new Texture<Charact>(S3));
			assert T1.add(1, S2, new Texture[] {S3}).equals(new Texture<Charact>(S6));
			// Worked: inserting the empty S0, then T1 and S2, at index 1 of [C1, S1] splices their
			// elements in order, giving [C1, C1, C2, C3, S1].
			assert T2.add(1, S0, new Texture[] {T1, S2}).equals(new Texture<Object>(new Serializable[] {C1, C1, C2, C3, S1}));
			assert S0.add(U0).isEmpty();
			assert S1.add(U2, U3).equals(U6);
			assert S2.add(0, U1).equals(U3);
			assert S3.add(3, U1, U2).equals(U6);
			assert V0.add(V0).isEmpty();
			assert V1.add(V2).equals(V3);
			assert V0.add(0, V1).equals(V1);
			assert V3.add(3, V3).equals(V6);
			assert V0.add(V1, V2).equals(V3);
			assert V0.add(V1, V2, V3).equals(V6);
			assert V1.add(1, V2, V3).equals(V6);
			assert V3.add(3, V1, V2).equals(V6);
			assert T0.add(T1).equals(T1.add(1, T0));
			assert T7.add(T1, T7).equals(T0.add(0, T7, new Texture[] {T1, T7}));
			assert T0.add(Set.of(C1)).equals(T1);
			assert T1.add(Set.of(S1)).equals(T2);
			assert T1.add(0, Set.of()).equals(T1);
			assert T2.add(2, Set.of(T1)).equals(T3);
			assert T0.add(List.of(C1, S1)).equals(T2);
			assert T1.add(List.of(S1, T1)).equals(T3);
			assert T2.add(2, List.of(T1, C1, S1, T1)).equals(T6);
			assert T3.add(0, List.of(C1, S1, T1)).equals(T6);
			assert V0.add(Set.of(R1)).equals(V1);
			assert V1.add(List.of(R2, R3)).equals(V3);
			assert V2.add(0, Set.of(R1)).equals(V3);
			assert V3.add(3, List.of(R1, R2, R3)).equals(V6);
			assert T1.add(Arrays.asList(null, C1)).equals(T1.add(1, Arrays.asList(null, C1)));
			assert T7.add(Collections.singleton(null)).equals(T7.add(0, Collections.singleton(null)));
			Script S = new Script(S3);
			Texture<Charact> U = new Script(S);
			// Equality ignores whether a value is a Script or a plain Texture of Charact: all four
			// mixes of U and S concatenate to the same six characters.
			assert U.add(U).equals(U6);
			assert U.add(S).equals(U6);
			assert S.add(U).equals(U6);
			assert S.add(S).equals(S6);
			// TB accumulates across the following asserts because toTexture leaves its contents in
			// place. After C1 it is [C1], after U2 it is U3, after U3's list is inserted at 3 it
			// is U6, and after BB is inserted at 0 it holds twelve elements.
			var TB = new Texture.Builder<Charact>();
			Texture.Builder<Charact> BB = new Texture.Buffer<Charact>();
			// This call sits outside any assert, so BB holds U6 even with assertions disabled.
			BB.attach(U6);
			assert TB.attach(C1).toTexture().equals(U0.add(C1));
			assert TB.attach(U2).toTexture().equals(U1.add(U2));
			assert TB.attach(3, U3.toList()).toTexture().equals(U3.add(3, List.of(C1, C2, C3)));
			assert TB.attach(0, BB).toTexture().equals(U6.add(0, BB.toTexture()));
			Texture<Integer> W0 = Texture.empty();
			Texture<Integer> W1 = new Texture<Integer>(Integer.valueOf(1));
			Texture<Integer> W2 = new Texture<Integer>(new Integer[] {1, 2});
			Texture<Integer> W3 = new Texture<Integer>(new Integer[] {1, 2, 3});
			assert W0.add(Integer.valueOf(1)).equals(W1);
			assert W1.add(Set.of(2)).equals(W2);
			assert W1.add(List.of(2, 3)).equals(W3);
			assert W0.add(List.of(1, 2, 3)).equals(W3);
			// Worked: inserting 3 at index 1 of [1] gives [1, 3], then inserting 2 at index 1
			// gives [1, 2, 3].
			assert W1.add(1, Integer.valueOf(3)).add(1, Integer.valueOf(2)).equals(W3);
			assert W1.add(1, List.of(2, 3)).equals(W3);
			assert W1.add(1, Integer.valueOf(2), new Integer[] {3}).equals(W3);
			assert W0.add(0, Integer.valueOf(1), new Integer[] {2, 3}).equals(W3);
			// A thrown exception is swallowed, while a missing one reaches assert false, whose
			// AssertionError is an Error and so escapes catch (Exception). A null varargs array
			// must throw rather than count as no extra elements.
			try { T1.add(C1, (Object[]) null); assert false; } catch (Exception e) {}
			// For T1, whose extent is 1, the valid insertion indices are 0 and 1, so -1 and 2 must
			// throw.
			try { T1.add(-1, C1); assert false; } catch (Exception e) {}
			try { T1.add(2, C1); assert false; } catch (Exception e) {}
			try { T1.add(-1, C1, (Object[]) new Charact[] {C1}); assert false; } catch (Exception e) {}
			try { T1.add(2, C1, (Object[]) new Charact[] {C1}); assert false; } catch (Exception e) {}
			// The casts steer the null into the Texture or Collection overloads, which must reject
			// it, unlike the Object overload, which stores null.
			try { T1.add((Texture<Charact>) Null()); assert false; } catch (Exception e) {}
			try { T1.add((Texture<Charact>) Null(), T1); assert false; } catch (Exception e) {}
			try { T1.add(T1, (Texture<Charact>[]) Null()); assert false; } catch (Exception e) {}
			try { T1.add(T1, (Texture<Charact>) Null()); assert false; } catch (Exception e) {}
			try { T1.add(-1, T1); assert false; } catch (Exception e) {}
			try { T1.add(2, T1); assert false; } catch (Exception e) {}
			try { T1.add(-1, T1, new Texture[] {T1}); assert false; } catch (Exception e) {}
			try { T1.add(2, T1, new Texture[] {T1}); assert false; } catch (Exception e) {}
			List<?> L1 = List.of(C1);
			try { T1.add((Collection<?>) Null()); assert false; } catch (Exception e) {}
			try { T1.add(-1, L1); assert false; } catch (Exception e) {}
			try { T1.add(2, L1); assert false; } catch (Exception e) {}
		}
		
		/**
		 * sub(index, count) removes count elements from index; the index must lie in [0, extent]
		 * or the call throws, but a count that runs past the end returns null, or the fallback
		 * argument when one is given. sub(element) and sub(texture) remove only a match at the
		 * very end, and sub(index, x) removes only a match starting at index; otherwise they
		 * return null or the fallback.
		 */
		static void Constructions_sub() {
			Charact C1 = new Charact(65);
			Charact C3 = new Charact(67);
			Script S1 = new Script("ABC");
			Texture<Object> T0 = Texture.empty();
			Texture<Object> T1 = new Texture<Object>(C1);
			Texture<Object> T2 = new Texture<Object>(S1, T1);
			Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
			Texture<Object> T4 = new Texture<Object>(null, S1, T1, null);
			Texture<Object> T6 = T3.mul(2);
			Texture<Integer> U0 = Texture.empty();
			Texture<Integer> U1 = new Texture<Integer>(Integer.valueOf(1));
			Texture<Integer> U2 = new Texture<Integer>(new Integer[] {2, 3});
			Texture<Integer> U3 = new Texture<Integer>(new Integer[] {1, 2, 3});
			Texture<Integer> U4 = new Texture<Integer>(new Integer[] {null, 2, 3, null});
			Texture<Integer> U6 = U3.mul(2);
			assert T0.sub(0, 0).isEmpty();
			assert T0.sub(0, 1) == null;
			assert T1.sub(0, 1).isEmpty();
			assert T1.sub(1, 0).equals(T1);
			// Worked: removing one element at 0 from [null, S1, T1, null] leaves [S1, T1, null],
			// the last three; removing two at 1 leaves [null, null]; removing two at 2 leaves the
			// first two, intro(2).
			assert T4.sub(0, 1).equals(T4.extro(3));
			assert T4.sub(1, 2).equals(new Texture<Object>(null, null));
			assert T4.sub(2, 2).equals(T4.intro(2));
			assert T4.sub(4, 0).equals(T4);
			assert T6.sub(0, 6, null).isEmpty();
			// From index 3 only three of T6's six elements remain, so a count of six overruns and
			// the fallback null is returned.
			assert T6.sub(3, 6, null) == null;
			assert T6.sub(6, 0, null).equals(T6);
			assert T6.sub(6, 6, null) == null;
			assert T0.sub(C1) == null;
			assert T1.sub(C1).isEmpty();
			assert T0.sub((Object) S1) == null;
			assert T1.sub((Object) S1, T0).isEmpty();
			// part(0, 1) is the first element alone, so only the trailing T1 is dropped.
			assert T2.sub((Object) T1).equals(T2.part(0, 1));
			assert T3.sub((Object) T1).equals(T3.part(0, 2));
			assert T6.sub((Object) T1).equals(T3.add(T3.part(0, 2)));
			// C1 occurs in T6 but not as its last element, so nothing is removed and the fallback
			// T6 is returned.
			assert T6.sub(C1, T6).equals(T6);
			assert T0.sub(0, C1) == null;
			assert T1.sub(0, C1).isEmpty();
			// The == check shows that the fallback comes back as the same instance.
			assert T0.sub(0, (Object) S1, T6) == T6;
			// The element at the index is removed only when it equals the given one; part(1) is
			// everything from index 1 on.
			assert T2.sub(0, (Object) S1).equals(T2.part(1));
			assert T3.sub(0, C1).equals(T2);
			assert T3.sub(1, (Object) S1, (Texture<Object>) null).equals(new Texture<Object>(new Serializable[] {C1, T1}));
			assert T3.sub(2, T3.at(2)).sub(1, T3.at(1)).equals(T1);
			// Worked: T6 is [C1, S1, T1, C1, S1, T1]; dropping C1 at 3 and then at 0 leaves [S1,
			// T1, S1, T1], which is T2 repeated.
			assert T6.sub(3, C1).sub(0, C1).equals(T2.mul(2));
			assert U0.sub(Integer.valueOf(1)) == null;
			assert U1.sub(Integer.valueOf(2), U0) == U0;
			assert U1.sub(Integer.valueOf(1)).isEmpty();
			assert U2.sub(Integer.valueOf(3)).equals(U2.intro(1));
			assert U3.sub(0, Integer.valueOf(1)).equals(U2);
			assert U3.sub(1, Integer.valueOf(2)).equals(new Texture<Integer>(new Integer[] {1, 3}));
			assert U6.sub(3, Integer.valueOf(1)).equals(U3.add(U2));
			// Index 3 of U6 holds 1, not 4, so the fallback U0 is returned unchanged.
			assert U6.sub(3, Integer.valueOf(4), U0) == U0;
			// Null matches null: first the trailing null is removed, then the leading one at index
			// 0, leaving [S1, T1].
			assert T4.sub((Object) null).sub(0, (Object) null).equals(T2);
			assert T4.sub(C1, T4).sub(0, C1, T4).equals(T4);
			assert U4.sub((Integer) null).sub(0, (Integer) null).equals(U2);
			assert U4.sub(Integer.valueOf(1), U4).sub(0, Integer.valueOf(1), U4).equals(U4);
			assert T0.sub(T0).isEmpty();
			assert T0.sub(T1) == null;
			assert T0.sub(T1, T0).isEmpty();
			assert T1.sub(T0).equals(T1);
			assert T1.sub(T2) == null;
			assert T2.sub(T1, T2) == T2;
			// Texture removal compares in order, so [T1, S1] is not the tail of [S1, T1]. Rotating
			// a two-element texture by 2 restores its order, so that removal empties it.
			assert T2.sub(T2.reverse()) == null;
			assert T2.sub(T2.rotate(2)).isEmpty();
			assert T3.sub(T2).equals(T1);
			assert T6.sub(T3).equals(T3);
			assert T2.sub(T3, T2) == T2;
			assert T3.sub(T6) == null;
			assert T0.sub(0, T0, null).isEmpty();
			assert T1.sub(0, T0, null).equals(T1);
			assert T2.sub(0, T1) == null;
			// A texture argument is matched by its elements, here [C1], not as a single element,
			// so the element T1 at index 1 does not match.
			assert T2.sub(1, T1) == null;
			// Worked: [C1, S1, T1] holds [S1, T1] from index 1, which equals T2, leaving [C1].
			assert T3.sub(1, T2).equals(T1);
			assert T3.sub(0, T1).equals(T2);
			assert T6.sub(3, T1).equals(T3.add(T2));
			assert T6.sub(3, T3).sub(0, T3).isEmpty();
			assert U0.sub(U0).isEmpty();
			assert U0.sub(U1, U3) == U3;
			assert U1.sub(U0).equals(U1);
			assert U3.sub(U2).equals(U1);
			assert U0.sub(0, U0, null).isEmpty();
			assert U3.sub(0, U1).equals(U2);
			assert U3.sub(1, U2).equals(U1);
			// Worked: removing [2, 3] at index 1 of [1, 2, 3, 1, 2, 3] leaves [1, 1, 2, 3].
			assert U6.sub(1, U2, U0).equals(U1.add(U3));
			assert T4.sub(2, T4.part(2, 4)).sub(T4.part(0, 2)).isEmpty();
			assert T4.sub(T2, T4).sub(2, T2, T4).equals(T4);
			assert U4.sub(2, U4.part(2, 4)).sub(U4.part(0, 2)).isEmpty();
			assert U4.sub(U2, U4).sub(2, U2, U4).equals(U4);
			Texture<Object> TT = new Texture<Object>(S1);
			// TT holds S1's characters as separate elements, not S1 itself, since removing S1's
			// last two characters leaves T1.
			assert TT.sub(S1.extro(2)).equals(T1);
			assert TT.sub(0, S1.intro(1)).equals(TT.extro(2));
			assert TT.sub(C3).equals(TT.intro(2));
			assert TT.sub(0, C1).equals(TT.extro(2));
			Script S = new Script(S1);
			Script SZ = S.mul(2);
			Texture<Charact> U = new Texture<Charact>(S);
			Texture<Charact> UU = new Script(SZ);
			assert UU.sub(U).equals(U);
			assert UU.sub(S).equals(U);
			assert SZ.sub(U).equals(U);
			assert SZ.sub(S).equals(S);
			// The fallback S1 is returned as the same instance, because C1 is not U's trailing
			// character.
			assert U.sub(C1, S1) == S1;
			assert UU.sub(1, C1, S1) == S1;
			assert U.sub(UU, S1) == S1;
			// Starting at UU's extent, no characters remain for U to match, so the fallback is
			// returned instead of an exception.
			assert UU.sub(UU.extent(), U, S1) == S1;
			// The start index must lie in [0, extent]: 1 on an empty texture and -1 both throw,
			// even with a count of zero.
			try { T0.sub(1, 0); assert false; } catch (Exception e) {}
			try { T1.sub(-1, 0); assert false; } catch (Exception e) {}
			try { T1.sub(-1, C1); assert false; } catch (Exception e) {}
			try { T1.sub(T1.extent() +1, C1); assert false; } catch (Exception e) {}
			try { T1.sub((Texture<Charact>) Null(), null); assert false; } catch (Exception e) {}
			try { T1.sub(0, (Texture<Charact>) Null(), null); assert false; } catch (Exception e) {}
			try { T1.sub(-1, T1); assert false; } catch (Exception e) {}
			try { T1.sub(T1.extent() +1, T1); assert false; } catch (Exception e) {}
		}
	}
	

}
