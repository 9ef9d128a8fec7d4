/*
 * Runs assert-based checks on Script, Charact and Texture. Each static method in the nested
 * TestScript builds its own fixed values and needs no shared state or call order. It then checks
 * results with assert statements whose conditions are chained with &&, and checks bad input with
 * try blocks that expect an exception. Conditions inside assert statements are evaluated only when
 * the JVM runs with assertions enabled. The try blocks still make their calls either way.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * The {@link Unitest} {@code class}es allow testing of all
 * {@code class}es of the {@code jalledor} library.
 *
 *
 */

class Unitest {

    /** 
     * Manually encapsulated {@link Unitest} {@code class} to test the
     * methods of the {@link Script} {@code class}.
     *
     */
    
    private static class TestScript {
	
	/** 
	 * Tests correctness of the <em>contructions</em> of
	 * {@link Script}s using substitutions.
	 */
	
	static void Constructions_sub() {
	    
	    Charact
		C0 = Charact.NUL,
		C1 = Charact.A,
		C2 = Charact.B,
		C4 = Charact.D;
	    
	    // The number in each name is the extent. S10 is S6 followed by S4, which is why removing
	    // S4 from S10 is expected to leave S6.
	    Script
		S0  = Script.NIX,
		S1  = new Script(65),
		S2  = new Script("DD"),
		S4  = new Script("DDDD"),
		S6  = new Script("ABBCCC"),
		S10 = new Script("ABBCCCDDDD");
	    
	    /* zZ */
	    
	    assert S0.sub(0, 0).isEmpty()
		&& S2.sub(0, 2).isEmpty()
		&& S2.sub(2, 0).equals(S2)
		&& S4.sub(4, 1, Texture.empty()).isEmpty();
	    
	    // sub(i, n, fallback) removes n elements starting at i: removing 3 from index 0 of
	    // "ABBCCC" must equal extro(3), and removing 3 from index 3 must equal intro(3). When the
	    // range runs past the end, the fallback comes back instead: index 0 plus 11 exceeds extent
	    // 10, so the result is S10 itself.
	    assert S6.sub(0, 3, null).equals(S6.extro(3))
		&& S6.sub(3, 3, null).equals(S6.intro(3))
		&& S10.sub(10, 1, S0).isEmpty()
		&& S10.sub(0, 11, S10).equals(S10);
	    
	    /* zC, zS */
	    
	    assert S0.sub(C0, S0) == S0
		&& S1.sub(C0, S0) == S0
		&& S1.sub(C1).isEmpty()
		&& S2.sub(C1) == null;
	    
	    // Removing one Charact drops a single occurrence: "ABBCCCDDDD" without one D must equal
	    // its first 9 elements. When nothing matches, the given fallback is returned by identity,
	    // as S10 is here after the empty result holds no A.
	    assert S1.sub(C1).sub(C1, S10) == S10
		&& S2.sub(C4).sub(C4).isEmpty()
		&& S6.sub(S1, S1).sub(C1).isEmpty()
		&& S10.sub(C4).equals(S10.part(0,9));
	    
	    // sub(i, C) removes C only if it sits at index i. An index equal to the extent is accepted
	    // and yields the fallback. S2 has D, not A, at index 1, so it also yields its fallback.
	    assert S0.sub(0, C0) == null
		&& S1.sub(0, C1).isEmpty()
		&& S1.sub(1, C1, S1) == S1
		&& S2.sub(1, C1, S2) == S2;
	    
	    // Trace: "DDDD" minus the D at 2 gives "DDD", and minus the D at 1 gives "DD". "ABBCCC"
	    // minus the A at 0 must equal S10's elements 1 to 5, that is "BBCCC".
	    assert S2.sub(1, C4).sub(0, C4).isEmpty()
		&& S4.sub(2, C4).sub(1, C4).equals(S2)
		&& S6.sub(0, C1).sub(0, C2).sub(0, C2).equals(S6.part(3))
		&& S6.sub(0, C1).equals(S10.part(1,6));
	    
	    /* zs, zz */
	    
	    assert S0.sub(S1) == null
		&& S1.sub(S0, null).equals(S1)
		&& S2.sub(S1, S2) == S2
		&& S2.sub(S2, null).isEmpty();
	    
	    assert S4.sub(S2).equals(S2)
		&& S4.sub(S2).sub(S2).isEmpty()
		&& S10.sub(S4).equals(S6)
		&& S10.sub(S4).sub(S6).isEmpty();
	    
	    // sub(i, X, fallback) removes the sequence X found at index i. At index 1 of one-element
	    // S1 nothing can match, so the null fallback comes back.
	    assert S0.sub(0, S0, null).isEmpty()
		&& S1.sub(0, S1, null).isEmpty()
		&& S1.sub(1, S1, null) == null
		&& S2.sub(1, S2.part(1), null).equals(S2.part(0,1));
	    
	    // Trace: "ABBCCC" minus "BB" at 1 gives "ACCC", and minus "CCC" at 1 gives "A", which
	    // equals S1. In S10, removing "DD" at 6 twice leaves "ABBCCC".
	    assert S4.sub(2, S2).sub(0, S2).isEmpty()
		&& S6.sub(1, S6.part(1, 3)).sub(1, S6.part(3, 6)).equals(S1)
		&& S10.sub(0, S6).equals(S4)
		&& S10.sub(6, S2).sub(6, S2).equals(S6);
	    
	    /* zT, zS */
	    
	    Texture<Charact>
		T = new Texture<>(S2),
		TT = new Texture<>(S6);
	    
	    // With a Texture operand, results are compared against Textures. Removing T ("DD") from
	    // "DDDD" must equal T, and removing S4's Texture at index 6 from S10 must equal TT.
	    assert S0.sub(Texture.empty()).equals(Texture.empty())
		&& S4.sub(T).equals(T)
		&& S4.sub(2, T).equals(T)
		&& S10.sub(6, S4.toTexture()).equals(TT);
	    
	    // Fallbacks of Texture type must also be returned by identity when the removal finds no
	    // match.
	    assert S2.sub(C1, TT) == TT
		&& S2.sub(0, C2, TT) == TT
		&& S4.sub(S1, TT) == TT
		&& S4.sub(0, S1, TT) == TT;
	    
	    /* illegal ones */
	    
	    try { S0.sub(1,0); assert false; } catch (Exception E) {}
	    // assert false throws AssertionError, an Error rather than an Exception, so the catch
	    // block does not swallow it. A call that returns normally therefore fails the check, but
	    // only when assertions are enabled.
	    try { S1.sub(-1,0); assert false; } catch (Exception E) {}
	    try { S1.sub(-1, C1); assert false; } catch (Exception E) {}
	    // Index extent + 1 must throw, while index equal to the extent returns the fallback.
	    try { S1.sub(S1.extent()+1, C1); assert false; } catch (Exception E) {}
	    
	    // The cast picks which sub overload receives the Null() value.
	    try { S1.sub((Script)Null(), null); assert false; } catch (Exception E) {}
	    try { S1.sub(0, (Script)Null(), null); assert false; } catch (Exception E) {}
	    
	    // The same index bounds are required when removing a Script at an index.
	    try { S1.sub(-1, S1); assert false; } catch (Exception E) {}
	    try { S1.sub(S1.extent()+1, S1); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of the <em>contructions</em> of
	 * {@link Script}s by a simple {@link Script#join} 
	 * {@code static} method.
	 */
	
	static void Constructions_join() {
	    
	    // C serves as the separator in every join below. S is the one-element Script of C, so
	    // joining with S is expected to match joining with C.
	    Charact C = new Charact(95);
	    
	    // S1 holds three surrogate pairs, so it has three code points but six chars.
	    Script
		S0 = Script.NIX,
		S1 = new Script("\uD800\uDF00\uD834\uDD1E\uD83D\uDE00"),
		S2 = new Script("123"),
		S = new Script(C);
	    
	    // R1 shows that an empty part still gets a separator, so the result starts with C. R2 is
	    // four copies of "123" with three separators between them.
	    String
		R1 = "" + C + S1 + C + S2,
		R2 = ("" + S2 + C).repeat(3) + S2;
	    
	    Texture<Charact>
		 T1 = S1.toTexture(),
		 T2 = S2.toTexture(),
		 T  = S.toTexture();
	    
	    /* single ones */
	    
	    assert Script.join(C).isEmpty()
		&& Script.join(C, S0).isEmpty()
		&& Script.join(C, S1).equals(S1)
		&& Script.join(C, new Script[] {S1, S1}).equals(S1.add(S, S1));
	    
	    // Two empty parts yield just the separator S: a separator goes between every adjacent
	    // pair, whether or not the parts are empty.
	    assert Script.join(C, new Script[] {S0, S0}).equals(S)
		&& Script.join(C, new Script[] {S1, S2}).$().equals("" + S1 + C + S2)
		&& Script.join(C, S0, S1, S2).$().equals(R1)
		&& Script.join(C, S2, S2, S2, S2).$().equals(R2);
	    
	    // A single part comes back equal to itself, with no separator. Joining with no parts at
	    // all gives an empty result.
	    assert Script.join(S0).isEmpty()
		&& Script.join(S0, S1).equals(S1)
		&& Script.join(S).isEmpty()
		&& Script.join(S, S1).equals(S1);
	    
	    assert Script.join(S0, new Script[] {S1, S2}).equals(S1.add(S2))
		&& Script.join(S0, S2, S1, S2).equals(S2.add(S1, S2))
		&& Script.join(S, new Script[] {S1, S2}).equals(S1.add(S, S2))
		&& Script.join(S, S2, S1, S2).equals(S2.add(S, S1, S, S2));
	    
	    /* list one */
	    
	    assert Script.join(C).isEmpty()
		&& Script.join(C, List.of(S0)).isEmpty()
		&& Script.join(C, List.of(S1)).equals(S1)
		&& Script.join(C, List.of(S1, S1)).equals(S1.add(S, S1));
	    
	    // The List overloads must give exactly the same results as the array and varargs forms.
	    assert Script.join(C, List.of(S0, S0)).equals(S)
		&& Script.join(C, List.of(S1, S2)).$().equals("" + S1 + C + S2)
		&& Script.join(C, List.of(S0, S1, S2)).$().equals(R1)
		&& Script.join(C, List.of(S2, S2, S2, S2)).$().equals(R2);
	    
	    assert Script.join(S0, List.of()).isEmpty()
		&& Script.join(S0, List.of(S1)).equals(S1)
		&& Script.join(S, List.of()).isEmpty()
		&& Script.join(S, List.of(S1)).equals(S1);
	    
	    assert Script.join(S0, List.of(S1, S2)).equals(S1.add(S2))
		&& Script.join(S0, List.of(S2, S1, S2)).equals(S2.add(S1, S2))
		&& Script.join(S, List.of(S1, S2)).equals(S1.add(S, S2))
		&& Script.join(S, List.of(S2, S1, S2)).equals(S2.add(S, S1, S, S2));
	    
	    /* List<Texture<?>> one */
	    
	    assert Script.join((Object)C, (Collection)List.of(T1, T2)).equals(T1.add(S, T2))
		&& Script.join(T, List.of(T1, T2)).equals(T1.add(T, T2));
	    
	    /* illegal ones */
	    
	    try { Script.join((Script)Null(), List.of(S1)); assert false; } catch (Exception e) {}
	    // A null collection and a collection holding a null element must both throw.
	    try { Script.join(S, (List<Script>)Null()); assert false; } catch (Exception e) {}
	    try { Script.join(S, Collections.singleton(null)); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Script)Null(), S1); assert false; } catch (Exception e) {}
	    try { Script.join(S, (Script[])Null()); assert false; } catch (Exception e) {}
	    try { Script.join(S, new Script[] {null}); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Charact)Null(), List.of(S1)); assert false; } catch (Exception e) {}
	    try { Script.join(C, (List<Script>)Null()); assert false; } catch (Exception e) {}
	    try { Script.join(C, Collections.singleton(null)); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Charact)Null(), S1); assert false; } catch (Exception e) {}
	    try { Script.join(C, (Script[])Null()); assert false; } catch (Exception e) {}
	    try { Script.join(C, new Script[] {null}); assert false; } catch (Exception e) {}
	    
	    // join(sep, X, n) repeats X n times with sep between the copies. A count of 0 is always
	    // empty.
	    assert Script.join(C, S0, 0).isEmpty()
		&& Script.join(C, S1, 0).isEmpty()
		&& Script.join(C, S2, 0).isEmpty()
		&& Script.join(C, S, 0).isEmpty();
	    
	    // Trace: three copies of one-element S plus two separators equal to C make five elements,
	    // the same as S.mul(5).
	    assert Script.join(C, S0, 1).isEmpty()
		&& Script.join(C, S1, 1).equals(S1)
		&& Script.join(C, S2, 2).equals(S2.add(C).add(S2))
		&& Script.join(C, S, 3).equals(S.mul(5));
	    
	    // An empty part joined with an empty separator stays empty for any count.
	    assert Script.join(S0, S, 0).isEmpty()
		&& Script.join(S, S0, 1).isEmpty()
		&& Script.join(S0, S0, 2).isEmpty()
		&& Script.join(S, S, 3).equals(S.mul(5));
	    
	    assert Script.join(S, S1, 1).equals(S1)
		&& Script.join(S, S2, 1).equals(S2)
		&& Script.join(S, S1, 2).equals(S1.add(S).add(S1))
		&& Script.join(S, S2, 2).equals(S2.add(S).add(S2));
	    
	    // Texture parts give a Texture-typed join.
	    assert Script.join(C, T1, 2).equals(T1.add(S, T1))
		&& Script.join(T, T1, 2).equals(T1.add(T, T1));
	    
	    try { Script.join((Charact)Null(), S1, 1); assert false; } catch (Exception e) {}
	    try { Script.join(C, (Script)Null(), 1); assert false; } catch (Exception e) {}
	    // A negative count must throw.
	    try { Script.join(C, S1, -1); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Script)Null(), S1, 1); assert false; } catch (Exception e) {}
	    try { Script.join(S, (Script)Null(), 1); assert false; } catch (Exception e) {}
	    try { Script.join(S, S1, -1); assert false; } catch (Exception e) {}
	}
	
	
	/** 
	 * Tests correctness of the <em>contructions</em> of
	 * {@link Script}s by a simple {@link Script#mul} 
	 * {@code static} method.
	 */
	
	static void Constructions_mul() {
	    
	    // C2 lies above U+FFFF, so each copy takes two chars: mul(C2, 2) gives four chars.
	    Charact
		C1 = Charact.A,
		C2 = new Charact(0x10300);
	    
	    // R2 is a StringBuilder, so results are checked with contentEquals; equals would compare
	    // against a different class.
	    CharSequence
		R1 = "\uD800\uDF00\u1E9E\uD83D\uDE00",
		R2 = new StringBuilder("" + R1 + R1);
	    
	    Script
		S0 = Script.NIX,
		S1 = new Script(R1);
	    
	    // mul(C, n) repeats C n times, and n = 0 gives an empty result.
	    assert Script.mul(C1, 0).isEmpty()
		&& Script.mul(C2, 0).isEmpty()
		&& Script.mul(C1, 3).$().equals("AAA")
		&& Script.mul(C2, 2).$().equals("\uD800\uDF00\uD800\uDF00");
	    
	    assert Script.mul(S0, 1).isEmpty()
		&& Script.mul(S1, 0).isEmpty()
		&& Script.mul(S1, 1).$().contentEquals(R1)
		&& Script.mul(S1, 2).$().contentEquals(R2);
	    
	    try { Script.mul((Charact)Null(), 1); assert false; } catch (Exception E) {}
	    try { Script.mul(C1, -1); assert false; } catch (Exception E) {}
	    
	    try { Script.mul((Script)Null(), 1); assert false; } catch (Exception E) {}
	    try { Script.mul(S1, -1); assert false; } catch (Exception E) {}
	    
	    // The instance form is expected to match String.repeat on R1.
	    assert S0.mul(10).isEmpty()
		&& S1.mul(0).isEmpty()
		&& S1.mul(3).$().equals(R1.toString().repeat(3))
		&& new Script("bla").mul(2).$().equals("blabla");
	    
	    try { S1.mul(-1); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of {@link Script#div} methods.
	 */
	
	static void Constructions_div() {
	    
	    // S2, S4 and S8 come from doubling "A" with mul(2), so each extent equals its suffix.
	    Script
		S0 = Script.NIX,
		S1 = new Script(65),
		S2 = S1.mul(2),
		S4 = S2.mul(2),
		S8 = S4.mul(2),
		S3 = new Script("ABC"),
		S = new Script(),
		SZ = (Script)Null();
	    
	    // div(X) counts how many copies of X make up the receiver. Eight A's are four copies of
	    // "AA".
	    assert S0.div(S1) == 0
		&& S1.div(S1) == 1
		&& S2.div(S1) == 2
		&& S4.div(S1) == 4;
	    
	    assert S4.div(S2) == 2
		&& S8.div(S1) == 8
		&& S8.div(S2) == 4
		&& S8.div(S4) == 2;
	    
	    // When the receiver is not an exact repeat of X, the fallback -1 comes back: 1 is not a
	    // multiple of 2, and "ABC" is not a repeat of "A".
	    assert S1.div(S2, -1) == -1
		&& S1.div(S3, -1) == -1
		&& S3.div(S1, -1) == -1
		&& S3.div(S2, -1) == -1;
	    
	    assert S2.div(S1) == 2
		&& S1.div(S2, -1) == -1;
	    
	    try { S1.div(SZ); assert false; } catch (Exception E) {}
	    // An empty divisor must throw.
	    try { S1.div(S0); assert false; } catch (Exception E) {}
	    
	    // div(n) returns one of n equal parts, or null or the fallback by identity when the extent
	    // is not divisible by n: 2 and 8 are not divisible by 3.
	    assert S1.div(2) == null
		&& S2.div(3, S) == S
		&& S4.div(3) == null
		&& S8.div(3, SZ) == SZ;
	    
	    // Trace: eight A's in 4 parts gives "AA". An empty Script splits into empty parts for any
	    // count.
	    assert S0.div(1).isEmpty()
		&& S0.div(4).isEmpty()
		&& S1.div(1).equals(S1)
		&& S2.div(2, null).equals(S1);
	    
	    assert S2.div(1).equals(S2)
		&& S4.div(1).equals(S4)
		&& S4.div(2, null).equals(S2)
		&& S4.div(4).equals(S1);
	    
	    assert S8.div(1).equals(S8)
		&& S8.div(2, null).equals(S4)
		&& S8.div(4).equals(S2)
		&& S8.div(8).equals(S1);
	    
	    // "ABC" has extent 3, which is not divisible by 2, so the Texture fallback comes back.
	    assert S2.div(2).equals(S1)
		&& S3.div(2, Texture.empty()).equals(Texture.empty());
	    
	    try { S1.div(-1); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of {@link Script#make} {@code static} methods.
	 */
	
	static void Constructions_make() {
	    
	    // The successor and predecessor functions used as step functions for make.
	    UnaryOperator<Charact> F1 = C -> new Charact(C.toCode()+1);
	    UnaryOperator<Charact> F2 = C -> new Charact(C.toCode()-1);
	    
	    // make(n, supplier) fills n elements from the supplier, so n = 0 is empty.
	    Script
		S0 = Script.make(0, () -> Charact.A),
		S1 = Script.make(1, () -> Charact.A);
	    
	    // make(seed, keep, step) emits elements while keep holds. Seed B already fails "≤ A", so
	    // S2 is empty. Seed A gives "A" and then stops at B. S4 runs A through E, and S5 runs E
	    // down to A.
	    Script
		S2 = Script.make(Charact.B, C -> C.compareTo(Charact.A) <= 0, F1),
		S3 = Script.make(Charact.A, C -> C.compareTo(Charact.A) <= 0, F1),
		S4 = Script.make(Charact.A, C -> C.compareTo(Charact.E) <= 0, F1),
		S5 = Script.make(Charact.E, C -> C.compareTo(Charact.A) >= 0, F2);
	    
	    // Trace: false passes nonNull and maps to Charact(70). The step gives true, which maps to
	    // Charact(84). The next step gives null, which stops generation, so two elements result
	    // and the test asserts "FT".
	    Script
		S8 = Script.make(false, Objects::nonNull,
		  B -> B != null  ? !B ? true : null : null,
		  B -> B ? new Charact(84) : new Charact(70));
	    
	    assert S0.isEmpty()
		&& S1.$().equals("A")
		&& S2.isEmpty()
		&& S3.$().equals("A")
		&& S4.$().equals("ABCDE")
		&& S5.$().equals("EDCBA")
		&& S8.$().equals("FT");
	    
	    // A negative count, a supplier that returns null, and a null supplier must all throw.
	    try { Script.make(-1, () -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(1, () -> null); assert false; } catch (Exception E) {}
	    try { Script.make(1, (Supplier<Charact>)Null()); assert false; } catch (Exception E) {}
	    
	    // Each null argument of the four-argument make, and a mapper that returns null, must
	    // throw.
	    try { Script.make((Integer)Null(), X -> true, X -> X+1, X -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(0, (Predicate<Integer>)Null(), X -> X+1, X -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(0, X -> true, (UnaryOperator<Integer>)Null(), X -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(0, X -> true, X -> X+1, (Function<Integer, Charact>)Null()); assert false; } catch (Exception E) {}
	    try { Script.make(0, X -> true, X -> X+1, X -> null); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of {@link Script#hashCode}, {@link Script#equals},
	 * {@link Script#equalsCaseless}, {@link Script#compareTo} and
	 * {@link Script#compareToCaseless} implementations.
	 */
	
	static void Implementations_hashCode$equals$compareTo$Caseless() {
	    
	    // S2 and S3 are rebuilt from S1's text, so they are equal but separate objects. The
	    // asserts below require S5.toLower() to hash like S6, while S5 and S6 themselves differ.
	    Script
		S0 = Script.NIX,
		S1 = new Script("ABC"),
		S2 = new Script(S1.$()),
		S3 = new Script(S2.$()),
		S4 = new Script("\u00C4\uFB01\u00B2\u00BC\u1E9B"),
		S5 = new Script("𐐀𝄞"),
		S6 = new Script("𐐨𝄞"),
		S7 = new Script("abc");
	    
	    // S is assigned inside the first assert expression and read only there.
	    Script S;
	    
	    /* hash codes and #equals */
	    
	    assert S0.hashCode() == (S = new Script()).hashCode()
		&& S1.hashCode() == S2.hashCode()
		&& S1.hashCode() == S3.hashCode()
		&& S2.hashCode() == S3.hashCode()
		&& S1.hashCode() != S4.hashCode()
		&& S1.hashCode() != S7.hashCode()
		&& S4.hashCode() != S5.hashCode()
		&& S5.hashCode() != S6.hashCode()
		&& S1.equals(S2) && S1.equals(S3)
		&& S2.equals(S3) && S0.equals(S)
		&& !S1.equals(S4) && !S1.equals(S7)
		&& !S4.equals(S5) && !S5.equals(S6);
	    
	    // Every Script's hashCode is asserted equal to its Cord's hashCode.
	    assert S0.hashCode() == S0.Cord.hashCode() && S1.hashCode() == S1.Cord.hashCode()
		&& S2.hashCode() == S2.Cord.hashCode() && S4.hashCode() == S4.Cord.hashCode()
		&& S5.hashCode() == S5.Cord.hashCode() && S6.hashCode() == S6.Cord.hashCode()
		&& S7.hashCode() == S7.Cord.hashCode() && S5.toLower().hashCode() == S6.hashCode();
	    
	    /* caseless #equals */
	    
	    assert S1.equals(S1) && S1.equalsCaseless(S1);
	    assert S1.equals(S7) == S7.equals(S1) && S1.equalsCaseless(S7) == S7.equalsCaseless(S1);
	    // Checks that equality is transitive and that caseless equality links "ABC" and "abc".
	    assert S1.equals(S2) && S2.equals(S3) && S1.equals(S3) && S1.equalsCaseless(S2) && S2.equalsCaseless(S7) && S1.equalsCaseless(S7);
	    
	    assert !S1.equals(null) && !S1.equalsCaseless(null);
	    // A String, a List, or a Texture with the same content must never equal a Script.
	    assert !S1.equals(S4) && !S1.equals(S1.$())
		&& !S1.equals(List.of('A', 'B', 'C'))
		&& !S1.equals(new Texture<>(S1.toArray()))
		&& !S1.equalsCaseless(S4);
	    
	    // S1, S2 and S3 are equal, so the set of six keeps four members.
	    Set<Script> Zet = new HashSet<>(Arrays.asList(S1, S2, S3, S4, S5, S6));
	    assert Zet.size() == 4;
	    assert S1.$().equals("ABC") && S5.$().equals("𐐀𝄞");
	    
	    /* compare to */
	    
	    assert S1.compareTo(S1) == 0 && S1.compareToCaseless(S1) == 0;
	    
	    // Swapping the operands must negate the comparison, even when the boolean arguments
	    // differ.
	    assert S1.compareTo(S7, false) == -S7.compareTo(S1, true)
		&& S1.compareToCaseless(S7, false) == S7.compareToCaseless(S1, true);
	    
	    assert S1.compareTo(S4) < 0 && S4.compareTo(S5) < 0
		&& S1.compareTo(S5, false) < 0
		&& S7.compareToCaseless(S4) < 0 && S4.compareToCaseless(S5) < 0
		&& S7.compareToCaseless(S5, false) < 0;
	    
	    assert S1.compareTo(S2, true) == 0
		&& S1.compareTo(S4) == S2.compareTo(S4)
		&& S5.compareToCaseless(S6, true) == 0
		&& S5.compareToCaseless(S4) == S6.compareToCaseless(S4);
	    
	    // Any Script must compare greater than null.
	    assert S1.compareTo(null) > 0 && S1.compareToCaseless(null) > 0;
	    
	    // A compareTo result of zero must agree with equals, for both values of the flag.
	    assert S1.compareTo(S2, false) == 0 == S1.equals(S2)
		&& S2.compareTo(S1, true) == 0 == S2.equals(S1)
		&& S5.compareTo(S6, false) != 0 == !S5.equals(S6)
		&& S6.compareTo(S5, true) != 0 == !S6.equals(S5)
		&& S5.compareToCaseless(S6, false) == 0 == S5.equalsCaseless(S6)
		&& S6.compareToCaseless(S5, true) == 0 == S6.equalsCaseless(S5)
		&& S1.compareTo(S4, false) != 0 == !S1.equals(S4)
		&& S4.compareTo(S1, true) != 0 == !S4.equals(S1);
	    
	    // sort(null) uses natural ordering, which must match the explicit comparator. List
	    // equality compares elements with equals, so the relative order of S1 to S3 does not
	    // matter.
	    List<Script> L1 = Arrays.asList(S6, S5, S4, S3, S2, S1);
	    List<Script> L2 = new ArrayList<>(L1);
	    
	    L1.sort(Script::compareTo);
	    L2.sort(null);
	    
	    assert L1.equals(Arrays.asList(S1, S2, S3, S4, S5, S6))
		&& L2.equals(L1);
	    
	    assert S1.equals(S1) && S1.equals(S1) && S1.equals(S1);
	    assert S5.equalsCaseless(S6) && S5.compareToCaseless(S6) == 0;
	}
	
	
	/** 
	 * Tests correctness of {@link Script#length},
	 * {@link Script#charAt} and {@link Script#subSequence}
	 * implementations.
	 */
	
	static void Implementations_length$charAt$subSequence() {
	    
	    // S1 has two surrogate pairs around one BMP char: 5 chars, but extent 3.
	    Script
		S0 = Script.NIX,
		S1 = new Script("\uD800\uDF00ß\uD834\uDD1E");
	    
	    assert S0.isEmpty() == S0.isEmpty()
		&& S1.isEmpty() == S1.isEmpty();
	    
	    assert S0.isEmpty()
		&& S0.extent() == 0
		&& S1.length() == 5
		&& S1.extent() == 3;
	    
	    // charAt indexes UTF-16 chars, so it returns the halves of a surrogate pair separately.
	    assert S1.charAt(0) == '\uD800' && S1.charAt(1) == '\uDF00'
		&& S1.charAt(3) == '\uD834' && S1.charAt(4) == '\uDD1E'
		&& S1.charAt(2) == 'ß';
	    
	    // subSequence also counts chars and may split a pair, as in the range (0, 1).
	    assert S1.subSequence(0, 1).equals("\uD800")
		&& S1.subSequence(0, 2).equals("\uD800\uDF00")
		&& S1.subSequence(2, 3).equals("ß")
		&& S1.subSequence(2, 5).equals("ß\uD834\uDD1E");
	    
	    // chars() yields the five UTF-16 units, while codePoints() yields three values.
	    boolean
		B1 = Arrays.equals(S1.chars().toArray(), new int[] {0xD800, 0xDF00, 0x00DF, 0xD834, 0xDD1E})
		&& Arrays.equals(S0.chars().toArray(), new int[] {}),
		
		B2 = Arrays.equals(S1.codePoints().toArray(), new int[] {0x10300, 0xDF, 0x1D11E})
		&& Arrays.equals(S0.codePoints().toArray(), new int[] {});
	    
	    assert B1 && B2;
	    
	    try { S0.charAt(0); assert false; } catch (Exception E) {}
	    try { S1.charAt(-1); assert false; } catch (Exception E) {}
	    
	    try { S0.subSequence(0, 1); assert false; } catch (Exception E) {}
	    try { S1.subSequence(-1, 0); assert false; } catch (Exception E) {}
	    // An end before the start must throw.
	    try { S1.subSequence(1, 0); assert false; } catch (Exception E) {}
	}
	
    } // TestScript
    
} // Unitest
