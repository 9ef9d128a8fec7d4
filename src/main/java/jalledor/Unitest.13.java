/*
 * Assertion-based checks of Texture, its Builder and Buffer, and the Script builders, covering
 * construction, attach, clear, equality, hashing, size and string conversion.
 * testBuilder$Buffer.test runs its groups one after another; Constructions_Constructor is a
 * separate group. Every check is a Java assert, so nothing is verified unless the JVM runs with
 * assertions enabled. Failure-path checks put assert false after a call that must throw.
 * AssertionError is an Error, not an Exception, so it escapes the catch (Exception) block and
 * fails the test when the call does not throw. The concurrency check shares static state across
 * two threads.
 */
package jalledor;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

class Unitest {

   private static class TestTexture {

      /**
       * Builder and Buffer tests; the static fields below are shared by the two threads of
       * Compositions_Buffer.
       */
      private static class testBuilder$Buffer {
         /**
          * Written by both threads at once, so its final content depends on Buffer handling
          * concurrent attach and clear calls.
          */
         private static final Texture.Buffer<Character> Buffer_2 = new Texture.Buffer<>();
         /**
          * The two-element pair that is attached again and again, so the buffer always reads A, B,
          * A, B... as long as removals take out whole aligned pairs.
          */
         private static final Texture<Character> Text = new Texture<>(new Character[]{'A', 'B'});
         /**
          * Thread one attaches 100 pairs (200 elements) and thread two removes 50 pairs (100
          * elements), leaving 100 elements.
          */
         private static final int BufferRuns = 100;

         /**
          * Appends Text BufferRuns times; each attach adds one whole pair at the end.
          */
         private static class BufferXmpl1 implements Runnable {
            @Override
            public void run () {
               for (int I = 0; I < BufferRuns; I++)
                  Buffer_2.attach(Text);
            }
         }
         private static class BufferXmpl2 implements Runnable {
            // Removes one random pair at a time while the other thread keeps attaching pairs.
            @Override
            public void run () {
               // Counts only successful removals, so it busy-waits while the buffer is empty until
               // 50 pairs have been removed.
               Random Rand = new Random();
               int I = 0, N = BufferRuns / 2;
               while (I < N) {
                  int L;
                  // nextInt(L - 1) yields 0..L-2, and & ~1 clears the low bit to give an even
                  // start, so [X, X+2) is one aligned A,B pair; e.g. L = 6 gives nextInt(5) = 3, X
                  // = 2, and clears positions 2 and 3.
                  if ((L = Buffer_2.extent()) > 0) { int X = Rand.nextInt(L - 1) & ~1; Buffer_2.clear(X, X + 2); I++; }
               }
            }
         }

         static void Compositions_Buffer () {
            Thread Th1 = new Thread(new BufferXmpl1()), Th2 = new Thread(new BufferXmpl2());
            // The buffer is emptied before either thread starts; the remover is started first and
            // spins until the attacher supplies content, then the loop below busy-waits for both
            // to finish.
            Buffer_2.clear(); Th2.start(); Th1.start();
            while (Th1.isAlive() || Th2.isAlive());
            // Expects 200 - 100 = 100 elements equal to Text repeated 50 times; on mismatch it
            // prints the buffer between two '#' rulers of the same length before failing.
            if (! (Buffer_2.extent() == BufferRuns && Buffer_2.toTexture().equals(Text.mul(BufferRuns / 2)))) {
               String S = "#".repeat(Buffer_2.extent());
               System.out.println(S); System.out.println(Buffer_2); System.out.println(S);
               assert false;
            }
         }

         /**
          * create must return a new object of the same runtime class, and the default and capacity
          * constructors must yield equal, empty objects of exactly Builder or Buffer.
          */
         static void Constructions_construct$create () {
            int Capc = 16;
            // Capc is passed as the initial capacity; it must not affect equality.
            Texture .Builder<Integer> TB1 = new Texture .Builder<>(), TB2 = new Texture .Builder<>(Capc), TB;
            Texture .Buffer <Integer> UB1 = new Texture .Buffer <>(), UB2 = new Texture .Buffer <>(Capc), UB;
            assert (TB = TB1.create()) != TB1 && TB.getClass() == TB1.getClass() && (TB = TB2.create()) != TB2 && TB.getClass() == TB2.getClass()
                                            && (UB = UB1.create()) != UB1 && UB.getClass() == UB1.getClass() && (UB = UB2.create()) != UB2 && UB.getClass() == UB2.getClass()
                   && TB1.getClass() == TB2.getClass() && TB1.getClass() == Texture .Builder.class
                                                       && UB1.getClass() == UB2.getClass() && UB1.getClass() == Texture .Buffer .class
                   && TB1.equals(TB2) && TB2.equals(TB1) && UB1.equals(UB2) && UB2.equals(UB1);
         }
         /**
          * clear() empties; clear(n) keeps the first n elements (clear(1) on 1,2,3,4 leaves 1);
          * clear(a, b) removes the half-open range [a, b) (clear(1, 3) leaves 1,4; clear(2, 2)
          * changes nothing).
          */
         static void Calculations_clear () {
            Texture .Builder<Integer> TB0 = new Texture .Builder<>(), TB1 = new Texture .Builder<>();
            Texture .Buffer <Integer> UB0 = new Texture .Buffer <>(), UB1 = new Texture .Buffer <>();
            List<Integer> L4 = List.of(1, 2, 3, 4);
            assert   TB0.clear().isEmpty() &&  TB1.attach(L4).clear().isEmpty() &&
                   UB0.clear().isEmpty() &&   UB1.attach(L4).clear().isEmpty();
            assert  TB1.clear().attach(L4).clear(0).isEmpty() && TB1.clear().attach(L4).clear(1).equals(TB0.clear().attach(L4.subList(0, 1))) &&
                   UB1.clear().attach(L4).clear(2).equals(UB0.clear().attach(L4.subList(0, 2))) && UB1.clear().attach(L4).clear(3).equals(UB0.clear().attach(L4.subList(0, 3)));
            assert  TB1.clear().attach(L4).clear(0, TB1.extent()).isEmpty() &&            TB1.clear().attach(L4).clear(2, 2).equals(TB1) &&
                                TB1.clear().attach(L4).clear(0,  2).equals(TB0.clear().attach(L4.subList(2, 4))) &&
                                TB1.clear().attach(L4).clear(2,  4).equals(TB0.clear().attach(L4.subList(0, 2))) &&
                   UB1.clear().attach(L4).clear(0, UB1.extent()).isEmpty() &&            UB1.clear().attach(L4).clear(0, 0).equals(UB1) &&
                                UB1.clear().attach(L4).clear(UB1.extent(), UB1.extent()).equals(UB1) &&         UB1.clear().attach(L4).clear(1, 3).equals(UB0.clear().attach(List.of(1, 4)));
            // Sets up an empty TB0 and a four-element TB1 for the bound checks below.
            TB0.clear();  TB1.clear().attach(L4);
            // Keeping one element of an empty builder, a negative count, an end past extent 4 and
            // a negative start must all throw.
            try { TB0.clear(1);    assert false; } catch (Exception DontCare) {};
            try { TB0.clear(-1);   assert false; } catch (Exception DontCare) {};
            try { TB1.clear(0, 5); assert false; } catch (Exception DontCare) {};
            try { TB1.clear(-1, 0); assert false; } catch (Exception DontCare) {};
         }
         /**
          * Covers attach at the end and at an index, with single elements, Textures, Lists,
          * Builders, Buffers, Scripts, nulls and the receiver itself as the source.
          */
         static void Calculations_attach () {
            Charact C0 = Charact.NUL, C1 = new Charact(0x10300), C2 = new Charact(0x10301), C3 = new Charact(0x10302);
            // mul(k) repeats a Texture k times, so T6, T9 and T12 hold 6, 9 and 12 elements of the
            // C1,C2,C3 pattern.
            Texture<Charact> T0 = Texture .empty(), T1 = new Texture<Charact>(C1), T2 = new Texture<Charact>(new Charact[]{C2, C3}), T3 = new Texture<Charact>(new Charact[]{C1, C2, C3}),
                             T6 = T3.mul(2), T9 = T3.mul(3), T12 = T6.mul(2);
            T3.intro(2);
            // A one-element Texture holding null, used to count null entries via TN.mul(n).
            Texture<Charact> TN = new Texture<Charact>((Charact) null);
            List<Charact> L0 = T0.toList(), L1 = T1.toList(), L2 = T2.toList(), L3 = T3.toList();

            Texture .Builder<Charact> TB = new Texture .Builder<>(), B0 = new Texture .Builder<>(), B2 = new Texture .Builder<>();
            Texture .Buffer <Charact> UB = new Texture .Buffer <>(), B1 = new Texture .Buffer <>(), B3 = new Texture .Buffer <>();
            // Sources of mixed kinds whose contents equal T1, T2 and T3.
            B1.attach(T1); B2.attach(T2); B3.attach(T3);

            TB.clear(); UB.clear();
            // attach(i, x) inserts before position i and shifts later elements: C1, then C3 at 1
            // gives C1,C3, then C2 at 1 gives C1,C2,C3.
            assert TB.attach(      C1) .toTexture().equals(T1) && TB.attach( C2).attach( C3).toTexture().equals(T3) &&
                   UB.attach( 0,   C1) .toTexture().equals(T1) && UB.attach( 1, C3).attach( 1, C2).toTexture().equals(T3);
            TB.clear(); UB.clear();
            // TB is not cleared between the two halves, so T3 plus the empty T0 appended gives T6;
            // UB goes C1,C2,C3 then C2,C3 inserted at 1 gives C1,C2,C3,C2,C3, then C1 at 3 gives
            // T6.
            assert TB.attach(      T1) .attach(   T2).toTexture().equals(T3) && TB.attach(  T3) .attach(   T0).toTexture().equals(T6) &&
                   UB.attach( 0,   T1) .attach( 1, T2).toTexture().equals(T3) && UB.attach( 1, T2) .attach( 3, T1).toTexture().equals(T6);
            TB.clear(); UB.clear();
            // List sources: UB goes C2,C3, then C2,C3,C2,C3, then C1 at 2 gives C2,C3,C1,C2,C3,
            // then C1 at 0 gives T6.
            assert TB.attach(      L3) .attach(   L1).toTexture().equals(new Texture<Charact>(new Charact[]{C1, C2, C3, C1})) &&
                   TB.attach(  L0) .attach(   L2).toTexture().equals(T6) &&
                   UB.attach( 0,   L2) .attach( 2, L2).toTexture().equals(T2.mul(2)) &&
                   UB.attach( 2,  L1) .attach( 0, L1).toTexture().equals(T6);
            TB.clear(); UB.clear();
            assert TB.attach(      B1) .attach(   B2).toTexture().equals(T3) && TB.attach(  B3) .attach(   B0).toTexture().equals(T6) &&
                   UB.attach( 0,   B1) .attach( 1, B2).toTexture().equals(T3) && UB.attach( 1, B2) .attach( 3, B1).toTexture().equals(T6);

            // Attaching a sequence to itself must exactly double it: TB goes 6 to 12, and then the
            // nested calls take it 12 to 24, 48, 96; UB inserts itself at its midpoint each time
            // with the same result.
            assert TB.attach(TB).toTexture().equals(T12) && TB.attach(TB.attach(TB.attach(TB))).extent() == 96 &&
                   UB.attach(6, UB).toTexture().equals(T12) &&      UB.attach(12, UB).attach(24, UB).attach(48, UB).extent() == 96;

            TB.clear(); UB.clear();
            // Nulls are accepted as elements: 1+1, then +2+2 = 6, then +1+1 = 8, then +1 = 9
            // doubled by self-attach to 18.
            assert TB.attach((Charact) null).attach(0, (Charact) null).toTexture().equals(TN.mul(2)) &&
                   TB.attach(Arrays.asList(new Charact[]{null, null})).attach(Collections.nCopies(2, (Charact) null)).toTexture().equals(TN.mul(6)) &&
                   TB.attach(TN).attach(0, TN).toTexture().equals(TN.mul(8)) &&
                   TB.attach(new Texture .Builder<Charact>().attach(TN)).attach(0, TB).toTexture().equals(TN.mul(18));
            // UB counts 1+1, then +1+3 = 6, then +1+1 = 8; the empty Buffer adds nothing, and
            // inserting TB's 18 gives 26.
            assert UB.attach(0, (Charact) null).attach(0, Collections.singleton((Charact) null)).toTexture().equals(TN.mul(2)) &&
                   UB.attach((Charact) null).attach(Arrays.asList(new Charact[]{null, null, null})).toTexture().equals(TN.mul(6)) &&
                   UB.attach(0, TN).attach(TN).toTexture().equals(TN.mul(8)) &&
                   UB.attach(new Texture .Buffer <Charact>()).attach(0, TB).toTexture().equals(TN.mul(26));

            // With TB holding 3 elements, null sources and indices below 0 or above extent must
            // throw; index extent itself is valid, as an append.
            TB.clear().attach(      T3);        try { TB.attach((Texture<Charact>) Null());      assert false; } catch (Exception DontCare) {};
                                                try { TB.attach((Texture .Builder<Charact>) Null());   assert false; } catch (Exception DontCare) {};
                                                try { TB.attach((Collection<Charact>) Null());   assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  C1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   C1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  T1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   T1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  L1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   L1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  UB);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   UB);    assert false; } catch (Exception DontCare) {};

            // Scripts built from each Texture's Cord, so Script contents can be compared with the
            // Textures.
            Script S1 = new Script(T1.Cord), S2 = new Script(T2.Cord), S3 = new Script(T3.Cord);
            Script .Builder SB = new Script .Builder();
            Script .Buffer  RB = new Script .Buffer ();

            // attach on builders must agree with Texture.add in both append and indexed forms.
            assert TB.clear().attach(   T1).attach(   T2).toTexture().equals(T0.add(T1, T2)) &&
                   TB.clear().attach( 0,   T1).attach( 1, T2).toTexture().equals(T0.add(0, T1). add(1, T2));
            assert UB.clear().attach(   T1).attach(   T2).toTexture().equals(T0.add(T1). add(T2)) &&
                   UB.clear().attach( 0,   T2).attach( 0, T1).toTexture().equals(T0.add(0, T1, T2));
            assert TB.clear().attach(   S1).attach(   S2).toTexture().equals(T3            ) &&    TB.clear().attach(   S3).attach(   S3).toTexture().equals(T6) &&
                   UB.clear().attach( 0, S1).attach( 1, S2).toTexture().equals(T3            ) &&   UB.clear().attach( 0, S3) .attach( 3,    S3).toTexture().equals(T6);
            // The Script builder argument is evaluated after the receiver was cleared and keeps
            // growing: SB holds 3 elements for the first attach and 6 for the second, inserted at
            // 3 to give 9.
            assert TB.clear().attach(SB.attach(S1).attach(S2)).attach(3, SB.attach(S3)).toTexture().equals(T9) &&
                   UB.clear().attach(RB.attach(S3)).attach(3, RB.attach(S1).attach(S2)).toTexture().equals(T9);

            TB.clear().attach( T3);
            UB.clear().attach( T3);
            // The inner call runs before the outer one, so TB becomes C0,C1,C2,C3 and then has
            // that copied in at 0; UB becomes C1,C2,C3,C0 and then has itself appended at 4.
            assert TB.attach(0, TB.attach(0, C0)).toTexture().equals(new Texture<Charact>(new Charact[]{C0 , C1 , C2, C3  })          .mul(2)) &&
                   UB.attach(4, UB.attach(3, C0)).toTexture().equals(new Texture<Charact>(new Charact[]{C1 , C2 , C3, C0  })          .mul(2));
            TB.clear().attach( T2);
            UB.clear().attach( T2);
            Texture<Charact> T;
            // TB goes 2 to 4 elements, then doubles to 8 = T2.mul(4); UB does the same by
            // inserting at 2 and then appending at 4.
            assert TB.attach(0, TB.attach(0, T2)).toTexture().equals(T = T2                                  .mul(4)) &&
                   UB.attach(4, UB.attach(2, T2)).toTexture().equals(T);
         }
         /**
          * Equal contents give equal hash codes across Builder and Buffer, and order matters: TB4
          * and its reverse TB differ. equals also requires the same kind, so a Buffer never equals
          * a Builder with the same contents.
          */
         static void Implementations_hashCode$equals () {
            Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C, C4 = Charact.D;

            Texture .Builder<Charact> TB0 = new Texture .Builder<>(), TB1 = new Texture .Builder<>(), TB4 = new Texture .Builder<>(), TB = new Texture .Builder<>();
            Texture .Buffer <Charact> UB0 = new Texture .Buffer <>(), UB1 = new Texture .Buffer <>(), UB4 = new Texture .Buffer <>(), UB = new Texture .Buffer <>();
            TB1.attach(0, C1); UB1.attach(TB1); TB4.attach(List.of(C1, C2, C3, C4)); UB4.attach(TB4); TB.attach(List.of(C4, C3, C2, C1));  UB.attach(UB4);
            // Hash codes match across Builder and Buffer even though equals fails below; this is
            // allowed, since only equal objects must share a hash.
            assert TB0.hashCode() == UB0.hashCode() && TB1.hashCode() == UB1.hashCode() && TB4.hashCode() == UB4.hashCode() && UB4.hashCode() ==  UB.hashCode() &&
                   TB0.hashCode() != TB1.hashCode() && TB1.hashCode() != TB4.hashCode() && TB4.hashCode() != TB0.hashCode() && TB4.hashCode() !=  TB.hashCode();
            Texture .Buffer <Charact> UU = new Texture .Buffer <Charact>().attach(UB4);

            assert  TB0.equals(TB0) && UB1.equals(UB1) &&  TB4.equals(TB4) && !UB4.equals( TB4) &&
                    UB4.equals( UB) && UB.equals( UB4) && !TB4.equals( TB) && !TB.equals( TB4) &&
                    UB4.equals( UB) && UB.equals(  UU) && UB4.equals( UU) &&  UU.equals( UB4) &&
                   !TB1.equals( UB1) && !TB1.equals( TB4) && !TB4.equals( TB) && !TB1.equals(null);

            // B1 holds Integers and differs from TB4; B2 is a raw Builder with TB4's contents and
            // equals it, so equality compares contents, not type arguments.
            Texture .Builder<? extends Number> B1 = new Texture .Builder<Integer>().attach(List.of(1, 2, 3, 4)), B2 = new Texture .Builder().attach(TB4);

            assert ! TB4.equals(B1) && ! B1.equals(TB4)  &&   TB4.equals(B2) &&   B2.equals(TB4);

            // TT's declared type is Builder but it is a Buffer, and equality follows the runtime
            // kind: it equals UB4, not TB4.
            Texture .Builder<Charact> TT = new Texture .Buffer <Charact>().attach(TB4);
            assert !   TB4 .equals(TT) && !TT.equals(TB4) &&   UB4.equals(TT) && TT.equals(UB4);

            Script .Builder SB0 = new Script .Builder(), SB4 = new Script .Builder().attach(TB4.Cord);

            // A Script builder never equals a Texture builder, even when both are empty or built
            // from the same Cord.
            assert !TB0.equals(SB0) && !SB0.equals(TB0) && !TB4.equals(SB4) && !SB4.equals(TB4);
         }
         static void Detections_isEmpty$extent () {
            Texture .Builder<Integer> TB1 = new Texture .Builder<Integer>().attach(Integer.valueOf(1)),
                                      TB2 = new Texture .Builder<Integer>().attach(TB1).attach(Integer.valueOf(2)),
                                      TB3 = new Texture .Builder<Integer>().attach(TB2).attach(Integer.valueOf(3));

          // extent counts elements; each builder copies the previous one and appends one more,
          // giving 1, 2 and 3.
          assert  new Texture .Builder<>().isEmpty() &&
                         ! TB1.isEmpty() &&  ! TB2.isEmpty() &&  ! TB3.isEmpty();
            assert new Texture .Builder<>().extent() ==0 &&
                          TB1.extent() ==1 &&   TB2.extent() ==2 &&   TB3.extent() ==3;
         }
         static void Conversions_toString$toTexture () {
            Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;
            Script S1 = new Script("BC");
            Texture<Object> T1 = new Texture<Object>(C1, S1);
            // Builder and Buffer are assigned to Builder variables, so a Buffer is a Builder.
            Texture .Builder<Object> TB0 = new Texture .Builder<>(), TB1 = new Texture .Buffer <>().attach(C1), TB2 = new Texture .Builder<>().attach(List.of(C1, S1)), TB3 = new Texture .Buffer <>().attach(List.of(C1, S1, T1));
            Texture .Builder<Charact> SB0=new Script .Builder(), SB1 = new Script .Buffer  ().attach(C1), SB2 = new Script .Builder().attach(C1).attach(C2), SB3 = new Script .Buffer  ().attach(C1).attach(C2).attach(C3);
	    assert TB0.toTexture().isEmpty() &&  TB1.toTexture().equals(new Texture<Object>(C1)) && TB2.toTexture().equals(T1) && TB3.toTexture().equals(new Texture<Object> (new Serializable[]{C1, S1, T1}));
	    // Texture builders render as bracketed, comma-separated lists with nested Textures
	    // bracketed again; Script builders below concatenate elements with no brackets or
	    // separators.
	    assert TB0.toString().equals("[]") &&    TB1.toString().equals("[A]") && TB2.toString().equals("[A, BC]") && TB3.toString().equals("[A, BC, [A, BC]]");
	    assert SB0.toTexture().isEmpty() &&  SB1.toTexture().equals(new Texture<Charact>(C1)) && SB2.toTexture().equals(new Texture<Charact>(new Charact[]{C1, C2})) &&SB3.toTexture().equals(new Texture<Charact>(new Charact[]{C1, C2, C3}));
	    assert SB0.toString().isEmpty() &&     SB1.toString().equals("A") &&   SB2.toString().equals("AB") &&  SB3.toString().equals("ABC");
         }

         /**
          * Runs the groups in order; Compositions_Buffer clears its shared buffer itself before
          * its threads start.
          */
         static void test () {
            Compositions_Buffer();
            Constructions_construct$create();
            Calculations_clear();
            Calculations_attach();
            Implementations_hashCode$equals();
            Detections_isEmpty$extent();
            Conversions_toString$toTexture();
         }
      }




      /**
       * Checks each Texture constructor through $(), equals and hashCode, and that null sources
       * are rejected.
       */
      static void Constructions_Constructor () {
         // R1 is one surrogate pair and R2 is three, used as the expected renderings of C2 and S2.
         String R1 = "\uD800\uDF00",
                R2 = "\uD800\uDF00\uD834\uDD1E\uD83D\uDE00";
         Charact C1 = new Charact(65),
                 C2 = new Charact(0x10300);
         Script S1 = new Script("ABC"),
                S2 = new Script(R2);
         Texture<Object> T1 = new Texture<Object>(C1, S1), T2 = new Texture<Object>(C2, S2);
         // Wrapping a Texture as one element nests it, so T1 renders inside an extra pair of
         // brackets.
         assert  new Texture<>().isEmpty() && new Texture<Object>(            C1).$().equals("[A]") &&
                       new Texture<Object>(           S1).$().equals("[ABC]") && new Texture<Object>(            T1).$().equals("[[A, ABC]]") &&
                       new Texture<Object>(  Null()).$().equals("[null]");

         // The copy constructor must give an equal but distinct object, and a Texture made from a
         // Script holds that Script's Characts one by one.
         assert  new Texture<Object>(T1).equals (T1) && new Texture<>(T1) != T1 && new Texture<Charact> (S1).equals(new Texture<Charact> (new Charact[]{Charact.A, Charact.B, Charact.C}));

         assert  new Texture<Object>(new Serializable          []{C1, S1, T1}).$().equals("[A, ABC, [A, ABC]]") && new Texture<Object> (         C1, S1, T1).$().equals("[A, ABC, [A, ABC]]") &&
                       new Texture<Character>(null, null).$().equals("[null, null]") && new Texture<Character>(null, null).$().equals("[null, null]");
         // The Collection constructor keeps iteration order; LinkedHashSet keeps insertion order,
         // so the expected string is fixed.
         assert  new Texture<Integer> ((Collection<Integer>) List.of(1, 22, 333)).$().equals("[1, 22, 333]") &&
                  new Texture<Object> (new LinkedHashSet(List.of(C2, S2, T2))).$().equals("[" + C2.$() + ", " + S2.$() + ", " + T2.$() + "]") &&
                  new Texture<Object>  (Collections.singleton((Object) null)).$().equals("[null]");

         Texture<Object> T3 = new Texture<Object>(T1, T2);
         // C2 must render as R1 and S2 as R2 for T3 to match this string.
         String   R = "[[A, ABC], [" + R1 + ", " + R2 + "]]";
         assert  T3.$().equals(R) && new Texture<Object>(new Texture<?>[] {T3, T3}).$().equals("[" + R + ", " + R + "]");

         // Casting the Charact[] to Object[] selects the array constructor, which must give the
         // same hash and string as the single-element form.
         Texture<Object> T11 = new Texture<Object> (C1), T12 =  new Texture<Object> ((Object[]) new Charact[]{C1});
         assert  T11.hashCode() == T12.hashCode() && T11.toString().equals(T12.toString());
         T11 = new Texture<Object>  (S1); T12 =   new Texture<Object>  ((Object[]) new Script[]{S1});
         assert  T11.hashCode() == T12.hashCode() && T11.toString().equals(T12.toString());

         // A null Texture, array or Collection source must make the constructor throw.
         try {       new Texture<Object>(  (Texture<Object>)  null);                assert false; } catch (Exception DontCare) {};
         try {       new Texture<Object>(  (Object[])  Null());                     assert false; } catch (Exception DontCare) {};
         try {       new Texture<Object>(  (Collection<Object>)  Null());           assert false; } catch (Exception DontCare) {};
      }
   }

}
