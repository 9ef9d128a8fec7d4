/*
 * Checks the behaviour of Texture, a sequence that can hold Charact, Script, nested Texture or
 * null elements, using Java assert statements grouped into static methods of the nested
 * TestTexture class. Each method builds a few fixed textures and then asserts the results of join,
 * mul, div, make, empty, hashCode, equals, $ and iterator. Most checks compare the string rendered
 * by $() or use equals. Failure cases put the call inside try and follow it with assert false, so
 * the check passes only when the call throws an Exception. Every check depends on assertions being
 * enabled with -ea; without it the methods run but verify nothing.
 */
package jalledor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

class Unitest {
    
   
   
    /**
     * Tests of {@link Texture}.
     */
    private static class TestTexture {
        
        /**
         * Covers both join forms: joining a collection around a separator, and joining n copies of
         * one texture around a separator. The expected strings show the rule. A Charact separator,
         * a Script separator passed with its own static type, or a Texture separator is spliced in
         * as its elements. A separator cast to Object is inserted as one element. Joined textures
         * and scripts are spread one level into their elements. Null collections, collections
         * holding null, null textures and negative counts are expected to throw.
         */
        static void Constructions_join() {
            // C1 = Charact('A') = 65
            // C = Charact('_') = 95
            
            Charact C1 = Charact.A;
            Charact C = new Charact(95);
            
            // S1 = Script("ABC") = 65 . 66 . 67
            // S2 = Script("123") = 49 . 50 . 51
            // S = Script(C ** 3) = 95 . 95 . 95
            
            Script S1 = new Script("ABC");
            Script S2 = new Script("123");
            // S is three underscores, so as a spliced separator it adds three elements, and when
            // kept whole it renders as the single element ___.
            Script S = Script.mul(C, 3);
            
            // T0 = Texture$() = []
            // T1 = Texture(C1) = [A]
            // T2 = Texture(C1, S1) = [A, ABC]
            // T3 = Texture(T0, T1, T2) = [[], [A], [A, ABC]]
            // T4 = Texture(null, null) = [null, null]
            // T = Texture(S) = [_, _, _]
            
            Texture<Object> T0 = Texture.empty();
            Texture<Object> T1 = new Texture<>(C1);
            Texture<Object> T2 = new Texture<>(C1, S1);
            // T3 holds T0, T1 and T2 as elements, so joining T3 spreads only one level and leaves
            // [], [A] and [A, ABC] as nested items.
            Texture<Object> T3 = new Texture<>(T0, T1, T2);
            // Two null arguments give a texture of two null elements, which the null-element joins
            // below rely on.
            Texture<Object> T4 = new Texture<>(null, null);
            // In the set joins that follow, a single-member set returns a texture equal to that
            // member and an empty set gives an empty texture, whatever the separator. Null
            // separators are accepted and render as null: two copies of T4 around a null Charact
            // give 2 + 1 + 2 = 5 nulls.
            Texture<Object> T = new Texture<>(S);
            
            // joining sets of textures
            
            assert Texture.join(T0, Set.of()).isEmpty()
                && Texture.join(T0, Set.of(T1)).equals(T1)
                && Texture.join(T1, Set.of()).isEmpty()
                && Texture.join(T1, Set.of(T0)).equals(T0);
            
            // joining with a separator element
            
            assert    Texture.join(C, List.of()).$().equals("[]")
                   && Texture.join(C, List.of(S1, S2)).$()
                            .equals("[A, B, C, _, 1, 2, 3]")
                   && Texture.join((Object)T0, (Collection)List.of(S1, S2)).$()
                            .equals("[A, B, C, [], 1, 2, 3]")
                   && Texture.join((Object)S, (Collection)List.of(T1, T2, T3)).$()
                            .equals("[A, ___, A, ABC, ___, [], [A], [A, ABC]]");
            
            // joining with a separator texture
            
            assert    Texture.join(T1, List.of(T1)).equals(T1)
                   && Texture.join(T0, List.of(S1, S2)).$()
                            .equals("[A, B, C, 1, 2, 3]")
                   && Texture.join(T, List.of(T1, T2)).$()
                            .equals("[A, _, _, _, A, ABC]")
                   && Texture.join(T, List.of(T0, T0, T0)).$()
                            .equals("[_, _, _, _, _, _]") ;
            
            // null separators and null elements
            
            assert    Texture.join((Charact)null,List.of(T1, T1)).$()
                                     .equals("[A, null, A]")
                   && Texture.join((Charact)null,List.of(T4, T4)).$()
                                    .equals("[null, null, null, null, null]")
                   && Texture.join(T4,List.of(T4)).$()
                                    .equals("[null, null]")
                   && Texture.join(T4,
                                   (List)Arrays.asList(T2, T2))
                                    .$().equals("[A, ABC, null, null, A, ABC]");
            // The catch takes only Exception, while a failing assert false raises AssertionError.
            // So a join that returns normally makes the test fail instead of being swallowed.
            try {
                // The collection comes from Null() cast to List, and the join must throw rather
                // than return a texture.
                Texture.join(C1, (List)Null());
                assert false;
            }
            catch (Exception e) {/*good*/};
            try {
                // A collection whose only member is null must throw, unlike null elements inside
                // member textures, which are kept.
                Texture.join(C1, Collections.singleton(null));
                assert false;
            }
            catch (Exception e) {/*good*/}
            
            try {
                // A Texture separator from Null() must throw, even though a null Charact separator
                // was accepted above.
                Texture.join((Texture)Null(), List.of());
                assert false;
            }
            catch (Exception e) {/*good*/};
            try {
                // The texture-separator form rejects a collection from Null() just as the element
                // form does.
                Texture.join(T0, (List)Null());
                assert false;
            }
            catch (Exception e) {/*good*/};
            try {
                // With a texture separator, a null member of the collection must also throw.
                Texture.join(T0, Collections.singleton(null));
                assert false;
            }
            catch (Exception e) {/*good*/}
            
            // n copies of a texture, separated by C
            
            assert  Texture.join(C, T1, 0).isEmpty()
                 && Texture.join(C, T1, 1).equals(T1)
                 && Texture.join(C, T1, 2).$().equals("[A, _, A]")
                 && Texture.join(C, T1, 3).$().equals("[A, _, A, _, A]");
            
            // n copies need n − 1 separators. With T2 = [A, ABC] and n = 3 that is 3 × 2 + 2 = 8
            // elements. n = 1 returns a texture equal to the input, and n = 0 returns an empty
            // one.
            assert  Texture.join(C, T2, 3).$()
                            .equals("[A, ABC, _, A, ABC, _, A, ABC]")
                 && Texture.join(C, T2, 2).$()
                            .equals("[A, ABC, _, A, ABC]")
                 && Texture.join(C, T3, 1).equals(T3)
                 && Texture.join(C, T3, 0).isEmpty();
            
           // n copies of a texture, separated by a texture
           
           assert  Texture.join(T0, T0, 4).isEmpty()
                && Texture.join(T0, T1, 3).$().equals("[A, A, A]")
                && Texture.join(T, T1, 2).$().equals("[A, _, _, _, A]")
                && Texture.join(S, T1, 2).$().equals("[A, _, _, _, A]");
                
           // An empty texture contributes nothing, so four copies of T0 leave only three T
           // separators, equal to T.mul(3). Three T1 separated by T1 give five A. Two copies of T3
           // around T match T3.add(T, T3).
           assert  Texture.join(T, T0, 4).equals(T.mul(3))
                && Texture.join(T1, T1, 3).equals(T1.mul(5))
                && Texture.join(T2, T2, 2).equals(T2.mul(3))
                && Texture.join(T, T3, 2).equals(T3.add(T, T3));
               
           // a separator passed as Object stays one element
           
           assert Texture.join((Object)S, T1, 2).$().equals("[A, ___, A]")
               && Texture.join((Object)T, T1, 2).$().equals("[A, [_, _, _], A]")
               && Texture.join(S, T2, 2).$().equals("[A, ABC, _, _, _, A, ABC]")
               && Texture.join(T, T2, 2).$().equals("[A, ABC, _, _, _, A, ABC]");
           
           // null separators and null elements
           
           assert    Texture.join((Object)null,T1,0).$().equals("[]")
                   && Texture.join((Object)null,T4,2).$()
                         .equals("[null, null, null, null, null]")
                   && Texture.join(T1, T1, 1).$().equals("[A]")
                   && Texture.join(T4, T1, 2).$()
                           .equals("[A, null, null, A]");
           
           // null textures and negative counts throw
           
           try { 
               // Just above, a null Object separator is kept as one element: two copies of T4 plus
               // one null give five nulls. A null texture to repeat, by contrast, must throw.
               Texture.join(C1, (Texture)Null(), 1);
               assert false;
           } catch (Exception e) {}
           try { 
               // A negative count throws, while a count of 0 gives an empty texture.
               Texture.join(C1, T1,-1);
               assert false;
           } catch (Exception e) {}
           try { 
               // A Texture separator from Null() throws in the n-copies form as well.
               Texture.join((Texture)Null(), T1,1);
               assert false;
           } catch (Exception e) {}
           try { 
               Texture.join(T1, (Texture)Null(),1);
               assert false;
           } catch (Exception e) {}
           try { 
               // The texture-separator form also rejects a negative count.
               Texture.join(T1, T1,-1);
               assert false;
           } catch (Exception e) {}
           
        }
        
        /**
         * Checks mul, which repeats something n times. A value passed as Object, even a Texture or
         * Script cast to Object, is repeated as one element. The Texture and Script overloads
         * spread their elements, so mul((Object)T1, 1) nests [A] while mul(T1, 3) gives three flat
         * A. A count of 0 gives an empty texture; negative counts and null textures throw.
         */
        static void Constructions_mul() {
            // C1 = Charact('A') = 65
            Charact C1 = new Charact(65);
            
            // S1 = Script("ABC") = 65 . 66 . 67
            Script S1 = new Script("ABC");
            
            // T0 = Texture$() = []
            // T1 = Texture(C1) = [A]
            // T2 = Texture(C1, S1) = [A, ABC]
            // T3 = Texture(C1, S1, T2) = [A, ABC, [A, ABC]]
            // T4 = Texture(C1, null, null, S1) = [A, null, null, ABC]
            
            Texture<Object> T0 = Texture.empty();
            Texture<Object> T1 = new Texture<>(C1);
            Texture<Object> T2 = new Texture<>(C1, S1);
            Texture<Object> T3 = new Texture<>(C1, S1, T2);
            // T4 puts nulls between non-null elements, so the repeated output shows that nulls
            // keep their positions.
            Texture<Object> T4 = new Texture<>(C1, null, null, S1);
            
            // an Object is repeated as one element
            
            assert  Texture.mul(C1, 3).$().equals("[A, A, A]")
                 && Texture.mul((Object)S1, 2).$().equals("[ABC, ABC]")
                 && Texture.mul((Object)T1, 1).$().equals("[[A]]")
                 && Texture.mul(C1, 0).isEmpty();
            
            // empty results
            
            assert  Texture.mul(T0, 1).isEmpty()
                 && Texture.mul(T1, 0).isEmpty();
                 
            // a texture is repeated n times
            
            assert  Texture.mul(T1, 3).$().equals("[A, A, A]")
                 && Texture.mul(T2, 2).$().equals("[A, ABC, A, ABC]")
                 && Texture.mul(T3, 1).$().equals("[A, ABC, [A, ABC]]");
            
            // a script is repeated as its characters
            
            assert  Texture.mul(S1, 2).$().equals("[A, B, C, A, B, C]")
                 && Texture.mul(Script.NIX, 4).equals(T0);
            
            // null elements
            
            assert  Texture.mul((Object)null, 0).isEmpty()
                 && Texture.mul((Object)null, 2).$().equals("[null, null]");
            
            // T4 has four elements, so mul(T4, 2) yields eight, the same order twice. A count of 1
            // gives a texture equal to T4.
            assert  Texture.mul(T4, 1).equals(T4)
                 && Texture.mul(T4, 2).$()
                     .equals("[A, null, null, ABC, A, null, null, ABC]");
            
            // negative counts and null textures throw
            
            try { 
                // The element form rejects a negative count even though 0 is accepted.
                Texture.mul(C1, -1);
                assert false;
            }catch (Exception e) {}
            try { 
                // The Texture overload must throw for a texture from Null().
                Texture.mul((Texture)Null(), 1);
                assert false;
            }catch (Exception e) {}
            try { 
                // The Texture overload also rejects a negative count.
                Texture.mul(T1, -1);
                assert false;
            }catch (Exception e) {}
            
            // T.mul(n)
            
            assert  T1.mul(2).$().equals("[A, A]")
                 && T2.mul(3).$().equals("[A, ABC, A, ABC, A, ABC]")
                 && T3.mul(1).equals(T3)
                 && T1.mul(0).equals(T0)
                 && T4.mul(2).equals(T4.add(T4));

           // negative counts throw
           

           try { 
               // The instance form agrees with the static one, as T4.mul(2) equals T4.add(T4), and
               // it rejects negative counts in the same way.
               T1.mul(-1);
               assert false;
           }catch (Exception e) {}
        }
        
        /**
         * Checks both div forms. div(Texture) returns how many copies of the divisor make up this
         * texture, or an optional default when the texture is not an exact repetition. div(int)
         * returns one of n equal consecutive parts, or a default, which is null when omitted, when
         * the texture does not split into n identical parts. Null divisors, empty divisors and n
         * of 0 throw.
         */
        static void Constructions_div() {
            // C1 = Charact('A')
            Charact C1 = Charact.A;
            
            // S1 = Script("ABC")
            Script S1 = new Script("ABC");
            
            // T0 = Texture$() = []
            // T1 = Texture(C1) = [A]
            // T2 = Texture(C1, S1) = [A, ABC]
            // T3 = Texture(C1, S1, T1) = [A, ABC, [A]]
            // T4 = Texture.mul(null, 4) = [null, null, null, null]
            // T6 = T3 twice
            // T9 = T1 nine times
            // T = Texture() = []
            // TT = null
            
            Texture<Object> T0 = Texture.empty();
            Texture<Object> T1 = new Texture<>(C1);
            Texture<Object> T2 = new Texture<>(C1, S1);
            Texture<Object> T3 = new Texture<>(C1, S1, T1);
            // Four null elements, built by repeating a null, test that repetition counting and
            // splitting compare null elements.
            Texture<Object> T4 = Texture.mul((Object)null, 4);
            // T6 has six elements, being T3 twice; T9 is nine single A elements.
            Texture<Object> T6 = T3.mul(2);
            Texture<Object> T9 = T1.mul(9);
            // T is a separate empty texture, passed below as a default and compared by ==, so the
            // same object must come back.
            Texture<Object> T = new Texture<>();
            // TT holds the result of Null(). It is used both as a divisor that must throw and as a
            // default compared by ==.
            Texture<Object> TT = (Texture)Null();
            
            // how many times a texture repeats another
            
            assert  T0.div(T1) == 0
                 && T0.div(T6) == 0
                 && T1.div(T1) == 1
                 && T6.div(T6) == 1;
            
            // The empty T0 counts as zero copies of any non-empty divisor. T9.intro(3) is expected
            // to divide T9 exactly three times, and four copies of T3 count 4.
            assert  T9.div(T1) == 9
                 && T6.div(T3) == 2
                 && T9.div(T9.intro(3)) == 3
                 && T3.mul(4).div(T3) == 4;
             
            // the default when a texture is no repetition of the other
            
            assert  T1.div(T3, -1) == -1
                 && T3.div(T1, -1) == -1
                 && T2.div(T3, -1) == -1
                 && T3.div(T2, -1) == -1;
                 
            // Each pair fails either because the divisor is longer or because 9 is not a multiple
            // of 2 or 6. Among the earlier cases, T3 against T1 fails on content, since 3 is a
            // multiple of 1.
            assert  T3.div(T6, -1) == -1
                 && T9.div(T2, -1) == -1
                 && T6.div(T9, -1) == -1
                 && T9.div(T6, -1) == -1;
             
            // T4 is four nulls, so the expected counts are 1, 2 and 4. Against T1 the null
            // elements do not match A, so the default -1 is returned.
            assert  T4.div(T4) == 1
                 && T4.div(T4.intro(2)) == 2
                 && T4.div(T4.extro(1)) == 4
                 && T4.div(T1, -1) == -1;
            
            // null divisor
            
            try { 
                // A divisor from Null() must throw rather than return a count.
                T1.div(TT);
                assert false;
            } catch (Exception sqp) {}
            
            // empty divisor
            
            try { 
                // An empty divisor must throw, since any number of empty copies would match.
                T1.div(T0);
                assert false;
            } catch (Exception sqp) {}
            
            // splitting into n equal parts
            
            assert  T0.div(1).isEmpty()
                 && T0.div(8).isEmpty()
                 && T1.div(1, null).equals(T1)
                 && T3.div(1).equals(T3);
            
            // T6 of length 6 split into 2 gives halves equal to T3. T9 split into 3 gives three A,
            // and split into 9 gives T1. Above, an empty texture splits into eight empty parts.
            assert  T6.div(1).equals(T6)
                 && T6.div(2, null).equals(T3)
                 && T9.div(3).equals(T1.mul(3))
                 && T9.div(9).equals(T1);
            
           // the default when there are no n equal parts
           assert  T1.div(8) == null
                && T3.div(3, T) == T
                && T6.div(3) == null
                && T6.div(6, TT) == TT;
                
            // textures of null elements
            assert  T4.div(4).equals(T4.intro(1))
                 && T4.div(2).equals(T4.intro(2))
                 && T4.div(1).equals(T4)
                 && T4.div(3, T0).isEmpty();
                 
            // In the default cases above, T3 has three different elements, so its one-element
            // parts differ and T comes back. T6 in three parts gives [A, ABC], [[A], A] and [ABC,
            // [A]], which differ. T4 has 4 elements, not a multiple of 3. Here n of 0 must throw.
            try { 
                T1.div(0);
                assert false;
            }catch (Exception e) {/*good*/}
        }
        
        /**
         * Checks make, which starts from a seed, keeps values while the predicate holds and moves
         * on with the step operator. The four-argument form maps each kept value before storing
         * it. The expected textures show that the seed itself is tested and included, and that
         * building stops at the first value that fails. A null seed, predicate, step or mapper
         * must throw.
         */
        static void Constructions_make() {
            
            
            // S1 = Script("A")
            // U = Texture(A)
            
            Script S1 = new Script(Charact.A);
            // U is one element long, so for T2 below the extents 1, 2 and 4 pass and the next
            // doubling, 8, fails.
            Texture<?> U = new Texture<>(Charact.A);
            
            // from the empty script, append A while shorter than 4
            // T1 = ["", A, AA, AAA]
            
            Texture<?> T1 = Texture.make(Script.NIX, S -> S.extent() < 4,
            													S -> S.add(Charact.A));
            
            // from U, double while at most 4 long
            // T2 = [U, U^2, U^4]
            Texture<?> T2 = Texture.make(U, T -> T.extent() <= 4,
            															T -> T.mul(2));
            // from 'A', next character while at most 'D'
            // T3 = [A, B, C, D]
            
            Texture<?> T3 = Texture.make('A',C -> C <= 'D',
            														C -> (char)(C + 1),
            														Charact::new);
            
            // from "A", append "A" while at most 2 long
            // T4 = [A, AA]
            
            Texture<?> T4 = Texture.make("A",S -> S.length() <= 2,
            													S -> S + "A",
	        													Script::new);
            // from null, next number while null or at most 1
            // T5 = [null, 0, 1]
            
            Texture<?> T5 = Texture.make((Integer)null,
            													N -> N == null || N <= 1, 
            													(Integer N) -> N == null ? 
            																		0 : N + 1);
            
            // from 0, next number while below 4, each mapped to null
            // T6 = [null, null, null, null]
            
            Texture<?> T6 = Texture.make(0, N -> N < 4, 
            													(Integer N) -> (Integer)N + 1,
            													N -> null);
            
           											
           // For T5 the predicate accepts null and the step maps null to 0, so null, 0 and 1 are
           // kept and 2 fails. For T6 the predicate sees 0 to 3 before mapping, and each kept
           // value becomes null.
           assert 	T1.equals(
           				new Texture(Script.NIX, S1, S1.mul(2), S1.mul(3)))
                 && T2.equals(
                 				new Texture(U, U.mul(2), U.mul(4)))
                 && T3.equals(
                 				new Texture(Charact.A, Charact.B, Charact.C, Charact.D))
                 && T4.equals(
                 				new Texture(new Script("A"), new Script("AA")))
                 && T5.equals(
                 				new Texture(null, 0, 1))
                 && T6.equals(
                 				new Texture(null, null, null, null));
            
           try {
                // The seed is Null() cast to Character, and make must throw.
                Texture.make((Character)Null(),
                										C -> C <= 'D',
                										C -> (char)(C + 1),
                										Charact::new);
                assert false;
           }
           	 catch (Exception e) {/*good*/}
            
           try {               
                // A predicate from Null() must make make throw.
                Texture.make('A', (Predicate)Null(),
                									C -> (char)(C + 1),
                									Charact::new);
                assert false;
           }
           	 catch (Exception e) {/*good*/}
            
           try {
           				// A step operator from Null() must make make throw.
           				Texture.make('A',
           										C -> C <= 'D',
           										(UnaryOperator)Null(),
           										Charact::new);
           				assert false;
           }
           		catch (Exception e) {/*good*/}
           
           try {
           			// A mapper from Null() must make make throw.
           			Texture.make('A',
           										C -> C <= 'D',
           										C -> (char) (C + 1),
           										(Function)Null());
           		assert false;
           }
           		catch (Exception e) {/*good*/}
        }
        
        /**
         * Assigns the generic factory empty() to concrete types, wildcards, nested texture types
         * and this method's own bounded type variables U1 to U4. The test needs each assignment to
         * compile and each result to be empty.
         */
        static <U1, U2 extends U1, U3 extends Charact, U4 extends U3>
        void Constructions_empty() {
            Texture<?> Ƭ1 = Texture.empty();
            Texture<? extends Object> Ƭ2 = Texture.empty();
            Texture<? super Object> Ƭ3 = Texture.empty();
            Texture<Object> Ƭ4 = Texture.empty();
            Texture<Charact> Ƭ5 = Texture.empty();
            Texture<Script> Ƭ6 = Texture.empty();
            
           assert  Ƭ1.isEmpty()
                && Ƭ2.isEmpty()
                && Ƭ3.isEmpty()
                && Ƭ4.isEmpty()
                && Ƭ5.isEmpty()
                && Ƭ6.isEmpty();
            
            // Nested texture types, down to three levels, must be inferred as targets too.
            Texture<Texture<?>> Ƭ11 = Texture.empty();
            Texture<Texture<? extends Object>> Ƭ12 = Texture.empty();
            Texture<Texture<? super Object>> Ƭ13 = Texture.empty();
            Texture<Texture<Object>> Ƭ14 = Texture.empty();
            Texture<Texture<Charact>> Ƭ15 = Texture.empty();
            Texture<Texture<Texture<?>>> Ƭ16 = Texture.empty();
            
           assert  Ƭ11.isEmpty()
                && Ƭ12.isEmpty()
                && Ƭ13.isEmpty()
                && Ƭ14.isEmpty()
                && Ƭ15.isEmpty()
                && Ƭ16.isEmpty();
            
            Texture<U1> Ƭ21 = Texture.empty();
            Texture<? extends U1> Ƭ22 = Texture.empty();
            Texture<? super U1> Ƭ23 = Texture.empty();
            Texture<U2> Ƭ24 = Texture.empty();
            Texture<? extends U2> Ƭ25 = Texture.empty();
            Texture<? super U2> Ƭ26 = Texture.empty();
            
           assert  Ƭ21.isEmpty()
                && Ƭ22.isEmpty()
                && Ƭ23.isEmpty()
                && Ƭ24.isEmpty()
                && Ƭ25.isEmpty()
                && Ƭ26.isEmpty();
            
            // U3 is bounded by Charact and U4 by U3, so bounded variables and their wildcards are
            // inferred as well.
            Texture<U3> Ƭ31 = Texture.empty();
            Texture<? extends U3> Ƭ32 = Texture.empty();
            Texture<? super U3> Ƭ33 = Texture.empty();
            Texture<U4> Ƭ34 = Texture.empty();
            Texture<? extends U4> Ƭ35 = Texture.empty();
            Texture<? super U4> Ƭ36 = Texture.empty();
            
           assert  Ƭ31.isEmpty()
                && Ƭ32.isEmpty()
                && Ƭ33.isEmpty()
                && Ƭ34.isEmpty()
                && Ƭ35.isEmpty()
                && Ƭ36.isEmpty();
        }
        
        
        /**
         * Checks hashCode, equals and $. A Texture hashes like a List of the same elements, yet it
         * is expected to be unequal to List.of with those elements, to its own string and to null.
         */
        static void Implementations_hash$equals() {
            // C1 = Charact('A') = 65
            // S1 = Script("ABC") = 65 . 66 . 67
            // T0 = Texture(null) = [null]
            // T1 = Texture(C1, S1) = [A, ABC]
            // T2 = Texture(T1) = T1
            // T3 = Texture(T2) = T2
            // T4 = Texture(C1, S1, T1) = [A, ABC, [A, ABC]]
            // T5 = Texture(T1, T2, T3, T4)
            
            Charact C1 = new Charact(65);
            Script S1 = new Script("ABC");
            Texture<Object> T0 = new Texture<>((Object)null);
            Texture<Object> T1 = new Texture<>(C1, S1);
            // A single Texture argument gives a texture equal to it rather than nesting it, so T2
            // and T3 equal T1. T5, built from four textures, holds them as nested elements.
            Texture<Object> T2 = new Texture<>(T1);
            Texture<Object> T3 = new Texture<>(T2);
            Texture<Object> T4 = new Texture<>(C1, S1, T1);
            Texture<Object> T5 = new Texture<>(T1, T2, T3, T4);
                    
            // T0.hashCode() == new Texture(T0).hashCode()
            // T1.hashCode() == T2.hashCode() != T5.hashCode()
            
            assert T0.hashCode() == new Texture<>(T0).hashCode()
                && T1.hashCode() == T2.hashCode()
                && T1.hashCode() != T5.hashCode()
                && T0.equals(new Texture(T0))
                && T1.equals(T2)
                && !T1.equals(T5);
            
            // T1.Cord, a copy of it, List.of and an unmodifiable ArrayList all hash like T1. Under
            // the List hashCode contract the hash depends only on the elements in order.
            assert    T1.hashCode() == T1.Cord.hashCode()
                   && T1.hashCode() == new ArrayList(T1.Cord).hashCode()
                   && T1.hashCode() == List.of(C1, S1).hashCode()
                   && Collections.unmodifiableList(new ArrayList(
                                                         Arrays.asList(C1, S1)))
                          .hashCode()
                      == T1.hashCode();
            
            // Empty textures hash as empty lists, which the List hashCode formula makes 1.
            assert  Texture.empty().hashCode()
                      == List.of().hashCode()
                 && new Texture().hashCode()
                      == Collections.emptyList().hashCode();
            
            // T1.equals(T1)
            // T1.equals(T2) == T2.equals(T1)
            // T1.equals(T2) && T2.equals(T3) => T1.equals(T3)
            
            assert  T0.equals(T0)
                 && T1.equals(T1)
                 && T1.equals(T2) == T2.equals(T1)
                 && T1.equals(T2) && T2.equals(T3)
                 && T1.equals(T3);
                 
            // unequal to null, other textures, strings and lists
            
            assert  !T1.equals(null)
                 && !(T1.equals(T5))
                 && !(T1.equals(T1.$()))
                 && !(T1.equals(List.of(C1, S1)));
                 
            // equal textures collapse: { T0, T1, T2, T3, T4, T5 }.size = 4
            
            Set<Texture<?>> Zet = new HashSet(
                                  Arrays.asList(T0, T1, T2, T3, T4, T5));
            
            // T1, T2 and T3 are equal, so the set keeps T0, one of them, T4 and T5: six in, four
            // out.
            assert Zet.size() == 4;
            
            // T$
            
            assert T0.$().equals("[null]")
                && T1.$().equals("[A, ABC]")
                && T4.$().equals("[A, ABC, [A, ABC]]")
                && T5.$().equals("[[A, ABC], [A, ABC], [A, ABC],"
                                 + " [A, ABC, [A, ABC]]]");
        }
        
        /**
         * Checks iteration. iterator() yields the elements in order, iterator(k) starts at index
         * k, and remove() is rejected on both.
         */
        static void Implementations_iterator() {
            // C1 = Charact('A')
            // C2 = Charact('B')
            // S1 = Script("ABC")
            // S2 = Script("DEF")
            // L1(C1, S1, C2, S2)
            // T0(tx): null, 0, null, 0
            // T1(C1, S1, C2, S2) 
            
            Charact C1 = new Charact(65);
            Charact C2 = new Charact(66);
            Script S1 = new Script("ABC");
            Script S2 = new Script("DEF");
            List<Object> L1 = List.of(C1, S1, C2, S2);
            // T0 mixes nulls and boxed zeros. In the loop below, short-circuit evaluation unboxes
            // only non-null elements.
            Texture<Object> T0 = new Texture<>(null,
                                             Integer.valueOf(0),
                                             null,
                                             Integer.valueOf(0));
            // Passed as a Collection, L1's four elements are spread into T1 rather than nesting
            // the list, as the order check below shows.
            Texture<Object> T1 = new Texture<>((Collection)L1);
            
            // every element of T0 is null or 0
            
            for (var Ob : T0) assert Ob == null ||
                                     (Integer) Ob == 0;
            
            // T1 yields the elements of L1 in order:
            // two characters and two scripts
            
            int X = 0, N1 = 0, N2 = 0;
            // getClass needs non-null elements, which T1 has. Exact class counts confirm two
            // Charact and two Script.
            for (var Ob : T1) {
                N1 += (Ob.getClass() == Charact.class) ? 1 : 0;
                N2 += (Ob.getClass() == Script.class) ? 1 : 0;
                assert Ob.equals(L1.get(X++));
            }
            assert X == 4 && N1 == 2 && N2 == 2;
            
            // T1.iterator(2) starts at the third element;
            // its remove() throws
            
            int Y = 2, M1 = 0, M2 = 0;
            // Starting at index 2 yields C2 and S2, so Y ends at 4 with one of each class.
            Iterator<Object> Iter = T1.iterator(Y);
            while (Iter.hasNext()) {
                var Ob = Iter.next();
                M1 += (Ob.getClass() == Charact.class) ? 1 : 0;
                M2 += (Ob.getClass() == Script.class) ? 1 : 0;
                assert Ob.equals(L1.get(Y++));
                // remove is tried after every next and must throw each time. Because the catch
                // takes only Exception, a remove that returns fails through AssertionError.
                try {Iter.remove(); assert false;} 
                catch (Exception e) {/*good*/}
            }
            assert Y == 4 && M1 == 1 && M2 == 1;
            
            // remove() throws
            
            var Itra = T1.iterator();
            // next is called first, so remove cannot fail merely because no element has been
            // returned yet.
            Itra.next();
            try { Itra.remove(); assert false; }
            catch (Exception e) {/*good*/}
        }
        
   
    }
}
