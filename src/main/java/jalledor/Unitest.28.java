/*
 * Runs assertion-based checks of Script.Builder and Script.Buffer. A two-thread run appends and
 * removes pairs on one shared buffer, then single-threaded checks cover construction, clearing,
 * attaching from many source kinds, hashing and equality, the CharSequence view, emptiness and
 * extent, and conversions. test() calls them in a fixed order. Many checks call mutating methods
 * inside assert expressions, so both those calls and the checks run only when the JVM has
 * assertions enabled.
 */
package jalledor;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

class Unitest {
   
   private static class TestScript {
   
   
   /**
    * Holds the static fixtures and test methods. Only Buffer_2 is shared between calls; every
    * other method builds its own local builders and buffers.
    */
   private static class testBuilder$Buffer {
      
      /**
       * Written by both runnables at once. Because it is static it keeps its contents between
       * runs, so Compositions_Buffer clears it first.
       */
      private static final Script.Buffer Buffer_2 = new Script.Buffer();
      
      /**
       * A two-element pair. Each attach appends it whole, so while no removal splits a pair, every
       * pair starts at an even offset.
       */
      private static final Script Scri = new Script(Charact.A, Charact.B);
      
      /**
       * 100 attaches add 200 elements and 50 pair removals take away 100, so the expected final
       * extent equals this value, 100.
       */
      private static final int BufferRuns = 100;
      
      private static class BufferXmpl1 implements Runnable {
         @Override public void run() {
            // Appends with no pause, so removals on the other thread interleave with these
            // appends.
            for (int I = 0; I < BufferRuns; ++I) {
               Buffer_2.attach(Scri);
            }
         }
      }
      
      // Removes half as many two-character pairs as are attached, each at an even offset
      private static class BufferXmpl2 implements Runnable {
         @Override public void run() {
            // Unseeded, so the removal offsets differ on every run.
            Random Rand = new Random();
            int I = 0;
            for (int L, X, N = BufferRuns / 2; I < N;) {
               if ((L = Buffer_2.extent()) > 0) {
                  // nextInt(L - 1) gives 0..L-2, and & ~1 rounds down to even. For L = 6,
                  // nextInt(5) returns 0..4 and X is 0, 2 or 4, so X + 2 never passes L and X
                  // lands on a pair start.
                  X = Rand.nextInt(L - 1) & ~1;
                  // Removes the half-open range [X, X+2), the same form Calculations_clear checks
                  // with clear(0, 2) leaving part(2, 4).
                  Buffer_2.clear(X, X + 2);
                  ++I;
               }
            }
         }
      }
      
      static void Compositions_Buffer() {
         Thread
         Th1 = new Thread(new BufferXmpl1()),
         Th2 = new Thread(new BufferXmpl2());
         
         // Empties the shared buffer so a repeated run starts from extent 0.
         Buffer_2.clear();
         
         // The remover starts first and spins until the appender has attached something.
         Th2.start();
         Th1.start();
         
         // Busy-waits until both threads finish; the check below must not read the buffer earlier.
         while (Th1.isAlive() || Th2.isAlive())
            ;
         
         // Passes only if the extent is 100 and the contents are the pair repeated 50 times. A
         // removal that split a pair would break the alternating pattern even with the right
         // extent.
         if (Buffer_2.extent() != BufferRuns
         ||  !Buffer_2.toScript().equals(Scri.mul(BufferRuns / 2))) {
            String S;
            // Prints the contents between two rows of # as long as the extent, then fails the
            // assertion.
            System.out.println(S = "#".repeat(Buffer_2.extent()));
            System.out.println(Buffer_2);
            System.out.println(S);
            assert false;
         }
      }
      
      /**
       * create() must return a new instance of the receiver's own runtime class. Both
       * constructors, the default one and the one taking a capacity, must yield the same class and
       * equal empty objects.
       */
      static void Constructions_construct$create() {
         final int Capc = 16;
         
         Script.Builder SB1 = new Script.Builder();
         Script.Builder SB2 = new Script.Builder(Capc);
         Script.Buffer  UB1 = new Script.Buffer();
         Script.Buffer  UB2 = new Script.Buffer(Capc);
         
         Script.Builder SB;
         Script.Buffer  UB;
         
         // Each clause stores create()'s result first and then compares it, so the assignments
         // happen only with assertions enabled.
         assert (SB = SB1.create()) != SB1 && SB.getClass() == SB1.getClass()
             && (SB = SB2.create()) != SB2 && SB.getClass() == SB2.getClass()
             && (UB = UB1.create()) != UB1 && UB.getClass() == UB1.getClass()
             && (UB = UB2.create()) != UB2 && UB.getClass() == UB2.getClass()
             ;
         
         assert SB1.getClass() == SB2.getClass() &&
                SB1.getClass() == Script.Builder.class  &&
                UB1.getClass() == UB2.getClass() &&
                UB1.getClass() == Script.Buffer.class   ;
         
         // The default-built and capacity-built objects must be equal both ways, so capacity must
         // play no part in equality.
         assert SB1.equals(SB2) && SB2.equals(SB1) &&
                UB1.equals(UB2) && UB2.equals(UB1) ;
         
      }
      
      /**
       * Checks clear() on empty and full objects, clear(k) against S4.part(k, S0), and clear(a, b)
       * as removal of [a, b). Every clear returns the receiver, which lets calls chain.
       */
      static void Calculations_clear() {
         Script.Builder SB0 = new Script.Builder();
         Script.Builder SB1 = new Script.Builder();
         Script.Buffer  UB0 = new Script.Buffer();
         Script.Buffer  UB1 = new Script.Buffer();
         
         Script
         S0 = Script.NIX,
         S4 = new Script("ABCD");
         
         assert SB0.clear().isEmpty()
             && SB1.attach(S4).clear().isEmpty()
             && UB0.clear().isEmpty()
             && UB1.attach(S4).clear().isEmpty();
         
         // Each clause first restores "ABCD" with clear().attach(S4), because the same builder or
         // buffer is reused across clauses.
         assert SB1.clear().attach(S4).clear(0).isEmpty()
             && SB1.clear().attach(S4).clear(1).toScript().equals(S4.part(1, S0))
             && UB1.clear().attach(S4).clear(2).toScript().equals(S4.part(2, S0))
             && UB1.clear().attach(S4).clear(3).toScript().equals(S4.part(3, S0));
         
         // clear(0, 0) and clear(4, 4) remove nothing and must leave the receiver equal to itself.
         // clear(0, 4) removes all four elements.
         assert SB1.clear().attach(S4).clear(0, 0).equals(SB1)
             && SB1.clear().attach(S4).clear(0, 2).toScript().equals(S4.part(2, 4))
             && UB1.clear().attach(S4).clear(2, 4).toScript().equals(S4.part(0, 2))
             && UB1.clear().attach(S4).clear(0, 4).isEmpty();
         
         assert SB1.clear().attach(S4).clear(4, 4).equals(SB1)
             && SB1.clear().attach(S4).clear(1, 3).toScript().equals(S4.part(1, 3, S0))
             && UB1.clear().attach(S4).clear(0, 1).toScript().equals(S4.part(1))
             && UB1.clear().attach(S4).clear(3, 4).toScript().equals(S4.part(0, 3));
         
         // Sets up an empty SB0 and a four-element SB1 for the out-of-range calls: clear(1) on
         // empty, clear(-1), an end of 5 past extent 4, and a start of -1.
         SB0.clear();
         SB1.clear().attach(S4);
         
         // AssertionError is an Error, not an Exception, so catch (Exception) does not swallow it.
         // A call that fails to throw therefore fails the test when assertions are on.
         try {
            SB0.clear(1); 
            assert false; 
         }
         catch (Exception E) {}
         
         try {
            SB0.clear(-1); 
            assert false; 
         }
         catch (Exception E) {}
         
         try {
            SB1.clear(0, 5); 
            assert false; 
         }
         catch (Exception E) {}
         
         try {
            SB1.clear(-1, 0); 
            assert false; 
         }
         catch (Exception E) {}
         
      }
      
      /**
       * Checks attach for each source type: a single element, Script, List, a builder or buffer
       * including the receiver itself, CharSequence, Texture and Texture builders. Each type is
       * tried with and without an insert position.
       */
      static void Calculations_attach() {
         Charact C0 = Charact.NUL;
         // These code points lie outside the BMP. Each counts as one element of extent but as two
         // UTF-16 chars, the distinction the CharSequence test relies on.
         Charact C1 = new Charact(0x10300);
         Charact C2 = new Charact(0x10301);
         Charact C3 = new Charact(0x10302);
         
         // S6, S12 and S24 repeat S3 two, four and eight times, giving extents 6, 12 and 24.
         Script
         S0 = Script.NIX,
         S1 = new Script(C1),
         S2 = new Script(C2, C3),
         S3 = new Script(C1, C2, C3), // S1 + S2
         S6 = S3.mul(2),
         S12 = S6.mul(2),
         S24 = S12.mul(2);
         
         String
         R0 = "",
         R1 = S1.$(),
         R2 = S2.$(),
         R3 = S3.$();
         
         Texture<Charact>
         T0 = Texture.empty(),
         T1 = new Texture<>(C1),
         T2 = new Texture<>(C2, C3),
         T3 = new Texture<>(C1, C2, C3); // T1 ~ T2
         
         List<Charact>
         L0 = S0.toList(),
         L1 = S1.toList(),
         L2 = S2.toList(),
         L3 = S3.toList(); // L1 + L2
         
         Script.Builder SB = new Script.Builder(), B0 = new Script.Builder(),  B2 = new Script.Builder();
         Script.Buffer  UB = new Script.Buffer(),  B1 = new Script.Buffer(),   B3 = new Script.Buffer();
         Texture.Builder<Charact> TB = new Texture.Builder<>();
         Texture.Buffer  <Charact> VB = new Texture.Buffer<>();
         
         // Cleared before each group because every assertion group leaves its results in SB and
         // UB.
         SB.clear(); UB.clear();
         
         // An indexed attach inserts before the existing element. C3 is placed at 1, then C2 at 1
         // pushes C3 right, giving C1 C2 C3.
         assert SB.attach(  C1).toScript().equals(  S1)
             && SB.attach(  C2).attach( C3).toScript().equals(  S3)
             && UB.attach(0,C1).toScript().equals(  S1)
             && UB.attach(1,C3).attach(1,C2).toScript().equals(  S3)
             ;
         
         SB.clear(); UB.clear();
         
         // Trace for UB: S1 at 0 and S2 at 1 give C1 C2 C3. S2 at 1 gives C1 C2 C3 C2 C3, and S1
         // at 3 gives C1 C2 C3 C1 C2 C3, which is S6.
         assert SB.attach(S1).attach(S2).toScript().equals(S3)
             && SB.attach(S3).attach(S0).toScript().equals(S6)
             && UB.attach(0, S1).attach(1, S2).toScript().equals(S3)
             && UB.attach(1, S2).attach(3, S1).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         
         // Trace for UB: L2 at 0, then L2 at 2, gives C2 C3 C2 C3. L1 at 2 gives C2 C3 C1 C2 C3,
         // and L1 at 0 completes S6. Empty L0 adds nothing.
         assert SB.attach(L3).attach(L1).toScript().equals(new Script(C1, C2, C3, C1))
             && SB.attach(L0).attach(L2).toScript().equals(S6)
             && UB.attach(0, L2).attach(2, L2).toScript().equals(S2.mul(2))
             && UB.attach(2, L1).attach(0, L1).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         // B0 is left empty so the next group also attaches an empty builder.
         B1.attach(S1); B2.attach(S2); B3.attach(S3);
         
         assert SB.attach(B1).attach(B2).toScript().equals(S3)
             && SB.attach(B3).attach(B0).toScript().equals(S6)
             && UB.attach(0, B1).attach(1, B2).toScript().equals(S3)
             && UB.attach(1, B2).attach(3, B1).toScript().equals(S6)
             ;
         
         // attach returns the receiver, so each nested self-attach doubles SB before the outer one
         // doubles it again: 12 to 24 to 48 to 96. UB doubles the same way, appending itself at
         // offsets equal to its current extent.
         assert SB.attach(SB).toScript().equals(S12)
             && SB.attach(SB.attach(SB.attach(SB))).extent() == 96
             && UB.attach(6, UB).toScript().equals(S12)
             && UB.attach(12, UB).attach(24, UB).attach(48, UB).extent() == 96
             ;
         
         SB.clear(); UB.clear();
         
         assert SB.attach(R1).attach(R2).toScript().equals(S3)
             && SB.attach(R3).attach(R0).toScript().equals(S6)
             && UB.attach(0, R1).attach(1, R2).toScript().equals(S3)
             && UB.attach(1, R2).attach(3, R1).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         
         // T3 inserted at 0 before S3 gives S6 because both hold C1 C2 C3. Attaching empty T0 at
         // 6, the extent, changes nothing.
         assert SB.attach(T1).attach(T2).toScript().equals(S3)
             && SB.attach(0, T3).attach(6, T0).toScript().equals(S6)
             && UB.attach(T1).attach(T2).toScript().equals(S3)
             && UB.attach(3, T0).attach(3, T3).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         TB.attach(T3); VB.attach(T3);
         
         // Starting empty, TB and then VB at 3 give S6; VB at 6 and TB at the end give S12.
         // Position extent is a valid insert point.
         assert SB.attach(  TB).attach(3, VB).toScript().equals(S6)
             && SB.attach(6, VB).attach(  TB).toScript().equals(S12)
             && UB.attach(  VB).attach(3, TB).toScript().equals(S6)
             && UB.attach(0, TB).attach(  VB).toScript().equals(S12)
             ;
         
         SB.clear().attach(S3); UB.clear().attach(S3);
         
         // The cast picks the Texture.Builder overload for self-attach. S3 doubles to S6; the
         // inner attach at 6 makes 12, and the outer self-attach makes 24.
         assert SB.attach((Texture.Builder)SB).toScript().equals(S6)
             && SB.attach(SB.attach(6, (Texture.Builder)SB)).toScript().equals(S24)
             && UB.attach((Texture.Builder)UB).toScript().equals(S6)
             && UB.attach(UB.attach(6, (Texture.Builder)UB)).toScript().equals(S24)
             ;
         
         // Resets SB to extent 3, so position extent + 1 = 4 below is just out of range.
         SB.clear().attach(S3);
         
         // Each overload must throw for a null argument, and also for a collection, Texture or
         // Texture.Builder that holds a null element.
         try { SB.attach((Charact) Null());                                assert false; } catch (Exception E) {}
         try { SB.attach( (Script) Null());                                assert false; } catch (Exception E) {}
         try { SB.attach((Script.Builder) Null());                         assert false; } catch (Exception E) {}
         try { SB.attach((Collection) Null());                             assert false; } catch (Exception E) {}
         try { SB.attach(Collections.singleton(null));                     assert false; } catch (Exception E) {}
         try { SB.attach( (Texture) Null());                               assert false; } catch (Exception E) {}
         try { SB.attach(new Texture( (Charact) null));                    assert false; } catch (Exception E) {}
         try { SB.attach((Texture.Builder) Null());                        assert false; } catch (Exception E) {}
         try { SB.attach(new Texture.Builder().attach(( Charact) null));   assert false; } catch (Exception E) {}
         try { SB.attach(( CharSequence) Null());                          assert false; } catch (Exception E) {}
         
         // Positions -1 and extent + 1 must throw for every indexed overload. Position extent
         // itself is accepted, as earlier groups show.
         try { SB.attach(-1, C1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, C1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, S1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, S1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, L1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, L1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, UB);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, UB);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, T1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, T1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, TB);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, TB);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, R1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, R1);         assert false; } catch (Exception E) {}
         
         // Checks that builder and buffer results match Script.add, both its varargs form and its
         // positioned form.
         assert SB.clear().attach(S1).attach(S2).toScript().equals(S0.add(S1, S2))
             && SB.clear().attach(0, S3).attach(3, S3).toScript().equals(S0.add(0, S3, S3))
             && UB.clear().attach(S1).attach(S2).toScript().equals(S0.add(S1).add(S2))
             && UB.clear().attach(0, S3).attach(3, S3).toScript().equals(S0.add(0, S3).add(3, S3))
             ;
         
         SB.clear().attach(S3); UB.clear().attach(S3);
         
         // A self-attach inserts a full copy of the current contents. For SB, C0 at 0 gives C0 C1
         // C2 C3, and inserting that at 2 gives C0 C1 + C0 C1 C2 C3 + C2 C3.
         assert SB.attach(2, SB.attach(0, C0)).toScript().equals(new Script(C0, C1, C0, C1, C2, C3, C2, C3))
             && UB.attach(2, UB.attach(3, C0)).toScript().equals(new Script(C1, C2, C1, C2, C3, C0, C3, C0))
             ;
         
         SB.clear().attach(S2); UB.clear().attach(S2); Script S;
         
         // S2 at 1 turns C2 C3 into C2 C2 C3 C3. Self-inserting at 0, or at 4 for the buffer,
         // doubles it, so both sides reach the same eight elements.
         assert SB.attach(0, SB.attach(1, S2)).toScript().equals(S = new Script(C2, C2, C3, C3).mul(2))
             && UB.attach(4, UB.attach(1, S2)).toScript().equals(S)
             ;
         
      }
      
      /**
       * The hash must depend only on contents, matching across Builder and Buffer, and order
       * counts (C1 C2 C3 against C3 C2 C1). Equality also requires the same runtime class, so a
       * Buffer never equals a Builder or a Texture.Builder with the same contents.
       */
      static void Implementations_hashCode$equals() {
         Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;
         
         Script.Builder SB0 = new Script.Builder(),  SB2 = new Script.Builder(),  SB3 = new Script.Builder(),  SB = new Script.Builder();
         Script.Buffer  UB0 = new Script.Buffer(),   UB2 = new Script.Buffer(),   UB3 = new Script.Buffer(),   UB = new Script.Buffer();
         
         SB2.attach(0, C1).attach(C2); UB2.attach(SB2);
         SB3.attach(List.of(C1, C2, C3)); UB3.attach(SB3);
         SB.attach(List.of(C3, C2, C1)); UB.attach(UB3);
         
         assert SB0.hashCode() == UB0.hashCode() &&
                SB2.hashCode() == UB2.hashCode() &&
                SB3.hashCode() == UB3.hashCode() &&
                UB3.hashCode() == UB.hashCode() ;
         
         assert SB0.hashCode() != SB2.hashCode() &&
                SB2.hashCode() != SB3.hashCode() &&
                SB3.hashCode() != SB0.hashCode() &&
                SB3.hashCode() != SB .hashCode() ;
                
         Script.Buffer UU = new Script.Buffer().attach(UB3);
         
         assert SB0.equals(SB0) &&
                UB2.equals(UB2) &&
                SB3.equals(SB3) && !UB3.equals(SB3) ;
         
         assert UB3.equals(UB) && UB.equals(UB3) && !SB3.equals(SB) && !SB.equals(SB3);
         
         assert UB3.equals(UB) && UB.equals( UU) && UB3.equals(UU) && UU.equals(UB3) ;             
         assert !SB2.equals(UB2) && !SB2.equals(SB3) && !SB3.equals(SB ) && !SB2.equals(null) ;   
         
         // SZ is a Buffer held in a Builder variable. The assertions show that equality follows
         // the runtime class, not the declared type.
         Script.Builder SZ = new Script.Buffer().attach(SB3);
         
         assert !SB3.equals(SZ) && !SZ.equals(SB3) && UB3.equals(SZ) && SZ.equals(UB3);                
         
         Texture.Builder<Charact>
         TB2 = new Texture.Builder<Charact>().attach(SB2),
         TB3 = new Texture.Builder<Charact>().attach(SB3);
         
         assert !SB2.equals(TB2) && !TB2.equals(SB2) && !SB3.equals(TB3) && !TB3.equals(SB3);
         
      }
      
      /**
       * C1 (0x10300) takes two UTF-16 units, D800 and DF00, so the length is 4 while the extent is
       * 3. charAt and subSequence work on units and may split the pair; codePoints joins it again,
       * and 67 is 'C'.
       */
      static void Implementations_length$charAt$subSequence$chars$codePoints() {
         Charact C1 = new Charact(0x10300);
         Charact C2 = new Charact(0x1E9E);
         Charact C3 = Charact.C;
         
         Script.Builder SB = new Script.Buffer().attach(List.of(C1, C2, C3));
         
         assert SB.length() == 4 &&
               !SB.isEmpty() &&
                SB.extent() == 3
                && new Script.Builder().isEmpty();
         
         assert SB.charAt(0) == '\uD800' &&
                SB.charAt(1) == '\uDF00' &&
                SB.charAt(2) == '\u1E9E' &&
                SB.charAt(3) ==  'C'     ;
         
         // Each subSequence result is expected to compare equal to a plain String of the same
         // units, even when it ends in the middle of the surrogate pair.
         assert SB.subSequence(0, 1).equals("\uD800") &&
                SB.subSequence(0, 2).equals(C1.$()) &&
                SB.subSequence(1, 3).equals("\uDF00\u1E9E") &&
                SB.subSequence(2, 4).equals("\u1E9EC")      ;
         
         assert Arrays.equals(SB.chars().toArray(),          new int[]{0xD800, 0xDF00, 0x1E9E, 67}) &&
                Arrays.equals(SB.subSequence(1, 3).chars().toArray(),  new int[]{0xDF00, 0x1E9E}) &&
                Arrays.equals(SB.codePoints().toArray(),     new int[]{0x10300, 0x1E9E, 67}) &&
                Arrays.equals(SB.subSequence(0, 2).codePoints().toArray(), new int[]{0x10300}) ;
         
      }
      
      
      /**
       * Each builder copies the previous one and adds one element, so the extents climb 0, 2, 3, 4
       * and only the new builder is empty.
       */
      static void Detections_isEmpty$extent() {
         Charact C1 = new Charact(0x10300);
         Charact C2 = new Charact(0x10301);
         Charact C3 = new Charact(0x10302);
         Charact C4 = new Charact(0x10303);
         
         Script.Builder
         SB2 = new Script.Builder().attach(C1).attach(C2),
         SB3 = new Script.Builder().attach(SB2).attach(C3),
         SB4 = new Script.Builder().attach(SB3).attach(C4);
         
         assert new Script.Builder().isEmpty() && !SB2.isEmpty() && !SB3.isEmpty() && !SB4.isEmpty() ;
         
         assert new Script.Builder().extent() == 0 && SB2.extent() == 2 && SB3.extent() == 3 && SB4.extent() == 4 ;
         
      }
      
      /**
       * Builders and buffers are mixed along the chain to show that both convert the same way.
       */
      static void Conversions_toString$toScript$toTexture() {
         Charact C1 = new Charact(65);
         Charact C2 = new Charact(66);
         Charact C3 = new Charact(67);
         
         Script.Builder
         SB0 = new Script.Builder(),
         SB1 = new Script.Buffer().attach(C1),
         SB2 = new Script.Builder().attach(SB1).attach(C2),
         SB3 = new Script.Buffer().attach(SB2).attach(C3);
         
         assert SB0.toScript().isEmpty() && SB1.toScript().equals(new Script(C1)) &&
                SB2.toScript().equals(new Script(C1, C2)) && SB3.toScript().equals(new Script(C1, C2, C3)) ;
         
         // Code points 65, 66 and 67 convert to the text "A", "B" and "C".
         assert SB0.toString().isEmpty() && SB1.toString().equals("A") &&
                SB2.toString().equals("AB") && SB3.toString().equals("ABC") ;
         
         // == against Charact.A requires at() to return the very same instance, not just an equal
         // one, even though the elements were built with new Charact(65).
         assert SB2.toTexture().at(0) == Charact.A && SB2.toTexture().at(1) == Charact.B &&
                SB2.toScript().at(0)  == Charact.A && SB2.toScript().at(1)  == Charact.B ;
         
         assert SB1.toTexture().at(0) == Charact.A && SB3.toTexture().at(2) == Charact.C &&
               SB1.toScript().at(0)  == Charact.A && SB3.toScript().at(2)  == Charact.C ;
         
      }
      
      /**
       * Compositions_Buffer runs first. It is the only test that uses the shared static buffer;
       * the rest build their own objects.
       */
      static void test() {
         Compositions_Buffer();
         Constructions_construct$create();
         Calculations_clear();
         Calculations_attach();
         Implementations_hashCode$equals();
         Implementations_length$charAt$subSequence$chars$codePoints();
         Detections_isEmpty$extent();
         Conversions_toString$toScript$toTexture();
         
      }
   }
   
   }
}
