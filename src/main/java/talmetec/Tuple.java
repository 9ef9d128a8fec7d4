package talmetec;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Utility-class for fixed-length tuples, a type of ordered list of n-length.<br>
 * A tuple is an object of fixed number of element.
 */
public final class Tuple {
   /**
    * Opening bracket shared by every tuple's toString.
    */
   private static final String Delim1 = "[";
   private static final String Delim2 = "]";
   /**
    * Separator placed only between items, never before the first or after the last.
    */
   private static final String Separ = ", ";
 
   /**
    * Immutable two-item tuple that is also a Map.Entry, so it can be passed anywhere an entry is
    * expected. It is serializable only when both items are.
    */
   public static class Couple<T, U> implements Map.Entry<T, U>, Serializable {
      private final T Item0;
      private final U Item1;
      private static final long serialVersionUID = 1L;

      /**
       * Allocates a default empty {@link Couple} being part of a Tuple.
       */
      public Couple() {
       // Both items are null; such a couple equals any entry whose key and value are both null.
       this(null, null);
      }
   
      /**
       * Creates an {@link Couple} being a two-element tuple.
       * 
       * @param Item0 item in position 0
       * @param Item1 item in position 1
       */
      public Couple(T Item0, U Item1) {
         this.Item0 = Item0;
         this.Item1 = Item1;
      }
    
      /**
       * Creates an {@link Couple} being a two-element tuple.
       * 
       * @param Entry1 {@link Map.Entry} to copy
       */
      public Couple(Map.Entry<? extends T, ? extends U> Entry1) {
         // A null entry is rejected here instead of being read as an empty pair, so a missing
         // source is never silently turned into a pair of nulls.
         if (Entry1 != null) {
            Item0 = Entry1.getKey();
            Item1 = Entry1.getValue();
         } else 
            throw new NullPointerException("Nulled data");
      }
    
      /**
       * Create a {@link Couple} being a two-element tuple.
       * 
       * @param Coup {@link Couple} to copy
       */
      public Couple(Couple<? extends T, ? extends U> Coup) {
         // A null source is rejected rather than copied as an empty pair. The copy is shallow:
         // both couples share the same item references.
         if (Coup != null) {
            Item0 = Coup.Item0;
            Item1 = Coup.Item1;
         } else 
            throw new NullPointerException("Nulled data");
      }
  
      /**
       * Allocates an empty {@link Couple} being part of a Tuple.
       */
      public static <T, U> Couple<T, U> of() {
         return of(null, null);
      }

      /**
       * Returns an {@link Couple} being a two-element tuple with the given items. <br>
       * The nulls items are accepted.
       * 
       * @param  Item0 element in position 0
       * @param  Item1 element in position 1
       * @return an Couple<> tuple
       */
      public static <T, U> Couple<T, U> of(T Item0, U Item1) {
         return new Couple<>(Item0, Item1);
      }

      /**
       * Returns an {@link Couple} being a two-element tuple copy.
       * Throws {@link NullPointerException} if the entry is {@code null}.
       * 
       * @param  Entry {@link Map.Entry} to copy
       * @return an Couple<> tuple
       */
      public static <T, U> Couple<T, U> of(Map.Entry<? extends T, ? extends U> Entry) {
         // Same null rule as the copy constructor; this goes through of(T, U) so every factory
         // builds through one path.
         if (Entry != null)
            return of(Entry.getKey(), Entry.getValue());
         else 
            throw new NullPointerException("Nulled data");
      }
  
      /**
       * Returns an {@link Couple} being a two-element tuple copy.
       * Throws {@link NullPointerException} if the couple is {@code null}.
       * 
       * @param  Coup {@link Couple} to copy
       * @return an Couple<> tuple
       */
      public static <T, U> Couple<T, U> of(Couple<? extends T, ? extends U> Coup) {
         // Same null rule as the copy constructor; item references are shared with the source.
         if (Coup != null)
            return of(Coup.Item0, Coup.Item1);
         else 
            throw new NullPointerException("Nulled data");
      }
  
      /**
       * Index at position `0`.
       *
       * @return itemized data
       */
      public T it0() {
         return Item0;
      }
 
      /**
       * Index at position `1`.
       *
       * @return itemized data
       */
      public U it1() {
         return Item1;
      }

      /**
       * Get Key of the pair
       */
      public T key() {
         // Same value as it0 and getKey, kept as a shorter accessor.
         return Item0;
      }
 
     /**
       * Get Value of the pair
       */
      public U val() {
         // Same value as it1 and getValue.
         return Item1;
      }
     
      /**
       * Get Key of Entry
       */
      @Override
      public T getKey() {
         return Item0;
      }

      /**
       * Get Value of Entry
       */
      @Override
      public U getValue() {
         return Item1;
      }

      /**
       * Throws an exception telling the Entry is immutable.
       */
      @Override
      public U setValue(U Valu) {
         // Items are final, so setValue always throws; callers iterating entries of this type
         // cannot write back through them.
         throw new UnsupportedOperationException("Unsupported operation/function");
      }

      /**
       * Get the hash of the entry
       */
      @Override
      public int hashCode() {
         // Key hash XOR value hash is the formula Map.Entry requires, so a Couple and a JDK entry
         // holding the same pair hash alike. With key and value equal the two hashes cancel and
         // the result is always 0.
         return (Item0 == null ? 0 : Item0.hashCode()) ^ (Item1 == null ? 0 : Item1.hashCode());
      }
 
      /**
       * Returns equality on {@code null} object and Entry<T, U> element.
       */
      @Override
      public boolean equals(final Object Enty) {
       // Any Map.Entry with equal key and value counts as equal, not only a Couple, which keeps
       // this symmetric with JDK entries such as AbstractMap.SimpleEntry.
       return this == Enty || Enty instanceof Map.Entry<?, ?> En && equalize(En);
      }
    
      private boolean equalize(final Map.Entry<?, ?> Enty) {
       return Objects.equals(Item0, Enty.getKey())
           && Objects.equals(Item1, Enty.getValue());
      }
  
      /**
       * Get a segment of {@link Couple} element.
       * Data is placed between brackets {@code [ ]} with ", " separator between the Data.
       */
      @Override
      public String toString() {
         // Example: a couple of 1 and null prints as "[1, null]", because each item is rendered
         // with Objects::toString.
         return Tuple.convert(Item0, Item1);
      }
  
   }
 
   /**
    * Immutable three-item tuple; items may be null and serialization works only when every item is
    * serializable.
    */
   public static class Triple<T, U, V> implements Serializable {
      private final T Item0;
      private final U Item1;
      private final V Item2;
      private static final long serialVersionUID = 1L;
 
      /**
       * Allocates an empty {@link Triple} being part of a Tuple.
       */
      public Triple() {
         // All three items are null; two empty triples are equal and share one hash.
         this(null, null, null);
      }
  
      /**
       * Creates an {@link Triple} being a three-element tuple.
       * 
       * @param Item0 element in position 0
       * @param Item1 element in position 1
       * @param Item2 element in position 2
       */
      public Triple(T Item0, U Item1, V Item2) {
         this.Item0 = Item0;
         this.Item1 = Item1;
         this.Item2 = Item2;
      }
  
      /**
       * Create a {@link Triple} being a three-element tuple.
       * 
       * @param Trip {@link Triple} to copy
       */
      public Triple(Triple<? extends T, ? extends U, ? extends V> Trip) {
         // A null source is rejected rather than copied as an empty triple. The copy is shallow:
         // item references are shared.
         if (Trip != null) {
            Item0 = Trip.Item0;
            Item1 = Trip.Item1;
            Item2 = Trip.Item2;
         } else 
            throw new NullPointerException("Nulled data");
      }
 
      /**
       * Allocates an empty {@link Triple} being a three-element tuple.
       */
      public static <T, U, V> Triple<T, U, V> of() {
         return of(null, null, null);
      }
 
      /**
       * Returns an {@link Triple} being a three-element tuple with the given items. <br>
       * The nulls items are accepted.
       * 
       * @param  Item0 element in position 0
       * @param  Item1 element in position 1
       * @param  Item2 element in position 2
       * @return an Triple<> tuple
       */
      public static <T, U, V> Triple<T, U, V> of(T Item0, U Item1, V Item2) {
         return new Triple<>(Item0, Item1, Item2);
      }
 
      /**
       * Returns an {@link Triple} being a three-element tuple copy.
       * Throws {@link NullPointerException} if the triple is {@code null}.
       * 
       * @param  Trip {@link Triple} to copy
       * @return an Triple<> tuple
       */
      public static <T, U, V> Triple<T, U, V> of(Triple<? extends T, ? extends U, ? extends V> Trip) {
         // Null source throws; items are shared, not cloned.
         if (Trip != null)
            return of(Trip.Item0, Trip.Item1, Trip.Item2);
         else 
            throw new NullPointerException("Nulled data");
      }
     
      /**
       * Index at position `0`.
       *
       * @return itemized data
       */
      public T it0() {
         return Item0;
      }

      /**
       * Index at position `1`.
       *
       * @return itemized data
       */
      public U it1() {
         return Item1;
      }

      /**
       * Index at position `2`.
       *
       * @return itemized data
       */
      public V it2() {
         return Item2;
      }

      /**
       * Return the first element of triplet.
       */
      public T key() {
         // Same value as it0.
         return Item0;
      }
 
      /**
       * Return the second element of triplet.
       */
      public U val1() {
         return Item1;
      }
     
      /**
       * Return the third element of triplet.
       */
      public V val2() {
         return Item2;
      }

      /**
       * Get the hash of the tuple
       */
      @Override
      public int hashCode() {
         // Objects.hash is order sensitive, so swapping two items normally changes the hash; null
         // items hash as 0.
         return Objects.hash(Item0, Item1, Item2);
      }
 
      /**
       * Returns equality on {@code null} object and {@link Triple} element.
       */
      @Override
      public boolean equals(final Object Enty) {
         // Exact class match, so a subclass instance never equals a Triple even with the same
         // items; hashCode below must stay consistent with this field-by-field test.
         return this == Enty || Enty != null && Enty.getClass() == getClass() && equalize((Triple<?, ?, ?>) Enty);
      }
    
      private boolean equalize(final Triple<?, ?, ?> Enty) {
         return Objects.equals(Item0, Enty.Item0)
             && Objects.equals(Item1, Enty.Item1)
             && Objects.equals(Item2, Enty.Item2);
      }
  
      /**
       * Get a segment of {@link Triple} element.
       * Data is placed between brackets {@code [ ]} with ", " separator between the Data.
       */
      @Override
      public String toString() {
         // Example: items a, 2, null print as "[a, 2, null]".
         return Tuple.convert(Item0, Item1, Item2);
      }
   }
 
   /**
    * Immutable four-item tuple; items may be null and serialization works only when every item is
    * serializable.
    */
   public static class Quaple<T, U, V, W> implements Serializable {
      private final T Item0;
      private final U Item1;
      private final V Item2;
      private final W Item3;
      private static final long serialVersionUID = 1L;
  
      /**
       * Allocates an empty {@link Quaple} being part of a Tuple.
       */
      public Quaple() {
         // All four items are null; two empty quaples are equal and share one hash.
         this(null, null, null, null);
      }
 
      /**
       * Creates an {@link Quaple} being a four-element tuple.
       * 
       * @param Item0 element in position 0
       * @param Item1 element in position 1
       * @param Item2 element in position 2
       * @param Item3 element in position 3
       */
      public Quaple(T Item0, U Item1, V Item2, W Item3) {
         this.Item0 = Item0;
         this.Item1 = Item1;
         this.Item2 = Item2;
         this.Item3 = Item3;
      }
 
      /**
       * Create a {@link Quaple} being a four-element tuple.
       * 
       * @param Quap {@link Quaple} to copy
       */
      public Quaple(Quaple<? extends T, ? extends U, ? extends V, ? extends W> Quap) {
         // A null source is rejected rather than copied as an empty quaple. The copy is shallow:
         // item references are shared.
         if (Quap != null) {
            Item0 = Quap.Item0;
            Item1 = Quap.Item1;
            Item2 = Quap.Item2;
            Item3 = Quap.Item3;
         } else 
            throw new NullPointerException("Nulled data");
      }
 
      /**
       * Allocates an empty {@link Quaple} being a four-element tuple.
       */
      public static <T, U, V, W> Quaple<T, U, V, W> of() {
         return of(null, null, null, null);
      }
 
      /**
       * Returns an {@link Quaple} being a four-element tuple with the given items. <br>
       * The nulls items are accepted.
       * 
       * @param  Item0 element in position 0
       * @param  Item1 element in position 1
       * @param  Item2 element in position 2
       * @param  Item3 element in position 3
       * @return an Quaple<> tuple
       */
      public static <T, U, V, W> Quaple<T, U, V, W> of(T Item0, U Item1, V Item2, W Item3) {
         return new Quaple<>(Item0, Item1, Item2, Item3);
      }
 
      /**
       * Returns an {@link Quaple} being a four-element tuple copy.
       * Throws {@link NullPointerException} if the quaple is {@code null}.
       * 
       * @param  Quap {@link Quaple} to copy
       * @return an Quaple<> tuple
       */
      public static <T, U, V, W> Quaple<T, U, V, W> of(Quaple<? extends T, ? extends U, ? extends V, ? extends W> Quap) {
         // Null source throws; items are shared, not cloned.
         if (Quap != null)
            return of(Quap.Item0, Quap.Item1, Quap.Item2, Quap.Item3);
         else 
            throw new NullPointerException("Nulled data");
      }
     
      /**
       * Index at position `0`.
       *
       * @return itemized data
       */
      public T it0() {
         return Item0;
      }

      /**
       * Index at position `1`.
       *
       * @return itemized data
       */
      public U it1() {
         return Item1;
      }

      /**
       * Index at position `2`.
       *
       * @return itemized data
       */
      public V it2() {
         return Item2;
      }

      /**
       * Index at position `3`.
       *
       * @return itemized data
       */
      public W it3() {
         return Item3;
      }

      /**
       * Return the first element of tuple.
       */
      public T key() {
         // Same value as it0.
         return Item0;
      }
 
      /**
       * Return the second element of tuple.
       */
      public U val1() {
         return Item1;
      }
     
      /**
       * Return the third element of tuple.
       */
      public V val2() {
         return Item2;
      }

      /**
       * Return the fourth element of tuple.
       */
      public W val3() {
         return Item3;
      }

      /**
       * Get the hash of the tuple
       */
      @Override
      public int hashCode() {
         // Objects.hash is order sensitive, so swapping two items normally changes the hash; null
         // items hash as 0.
         return Objects.hash(Item0, Item1, Item2, Item3);
      }
 
      /**
       * Returns equality on {@code null} object and {@link Quaple} element.
       */
      @Override
      public boolean equals(final Object Enty) {
         // Exact class match, so a subclass instance never equals a Quaple even with the same
         // items; hashCode below must stay consistent with this field-by-field test.
         return this == Enty || Enty != null && Enty.getClass() == getClass() && equalize((Quaple<?, ?, ?, ?>) Enty);
      }
    
      private boolean equalize(final Quaple<?, ?, ?, ?> Enty) {
         return Objects.equals(Item0, Enty.Item0)
             && Objects.equals(Item1, Enty.Item1)
             && Objects.equals(Item2, Enty.Item2)
             && Objects.equals(Item3, Enty.Item3);
      }
  
      /**
       * Get a segment of {@link Quaple} element.
       * Data is placed between brackets {@code [ ]} with ", " separator between the Data.
       */
      @Override
      public String toString() {
         // Example: items 1, 2, 3, 4 print as "[1, 2, 3, 4]".
         return Tuple.convert(Item0, Item1, Item2, Item3);
      }
   }
 
   /**
    * Holds only nested types and static factories, so it is never instantiated.
    */
   private Tuple() {}
 
   /**
    * Returns an {@link Couple#of(Object, Object)} being a two-element tuple with the given items.
    * <br> Nulls item are accepted.
    * 
    * @param  Item0 element in position 0
    * @param  Item1 element in position 1
    * @return an Couple<> tuple
    */
   public static <T, U> Couple<T, U> of(T Item0, U Item1) {
      // Items are passed through unchanged; nulls are allowed.
      return Couple.of(Item0, Item1);
   }
 
   /**
    * Returns an copy {@link Couple#of(Map.Entry)} being a two-element tuple copy.
    * Throws {@link NullPointerException} if parameter is {@code null}.
    * 
    * @param  Entry {@link Map.Entry} to copy
    * @return an Couple<> tuple
    */
   public static <T, U> Couple<T, U> of(Map.Entry<? extends T, ? extends U> Entry) {
      // Throws NullPointerException when the entry is null.
      return Couple.of(Entry);
   }
  
   /**
    * Returns an copy {@link Couple#of(Couple)} being a two-element tuple copy.
    * Throws {@link NullPointerException} if parameter is {@code null}.
    * 
    * @param  Coup {@link Couple} to copy
    * @return an Couple<> tuple
    */
   public static <T, U> Couple<T, U> of(Couple<? extends T, ? extends U> Coup) {
      // Throws NullPointerException when the couple is null.
      return Couple.of(Coup);
   }
 
   /**
    * Returns an {@link Triple#of(Object, Object, Object)} being a three-element tuple with the given items.
    * <br> Nulls item are accepted.
    * 
    * @param  Item0 element in position 0
    * @param  Item1 element in position 1
    * @param  Item2 element in position 2
    * @return an Triple<> tuple
    */
   public static <T, U, V> Triple<T, U, V> of(T Item0, U Item1, V Item2) {
      return Triple.of(Item0, Item1, Item2);
   }

   /**
    * Returns an copy {@link Triple#of(Triple)} being a three-element tuple copy.
    * Throws {@link NullPointerException} if parameter is {@code null}.
    * 
    * @param  Trip {@link Triple} to copy
    * @return an Triple<> tuple
    */
   public static <T, U, V> Triple<T, U, V> of(Triple<? extends T, ? extends U, ? extends V> Trip) {
      // Throws NullPointerException when the triple is null.
      return Triple.of(Trip);
   }
 
   /**
    * Returns an {@link Quaple#of(Object, Object, Object, Object)} being a four-element tuple with the given items.
    * <br> Nulls item are accepted.
    * 
    * @param  Item0 element in position 0
    * @param  Item1 element in position 1
    * @param  Item2 element in position 2
    * @param  Item3 element in position 3
    * @return an Quaple<> tuple
    */
   public static <T, U, V, W> Quaple<T, U, V, W> of(T Item0, U Item1, V Item2, W Item3) {
      return Quaple.of(Item0, Item1, Item2, Item3);
   }

   /**
    * Returns an copy {@link Quaple#of(Quaple)} being a four-element tuple copy.
    * Throws {@link NullPointerException} if parameter is {@code null}.
    * 
    * @param  Quap {@link Quaple} to copy
    * @return an Quaple<> tuple
    */
   public static <T, U, V, W> Quaple<T, U, V, W> of(Quaple<? extends T, ? extends U, ? extends V, ? extends W> Quap) {
      // Throws NullPointerException when the quaple is null.
      return Quaple.of(Quap);
   }

   /**
    * Convert all of data element segment.
    * Data is placed between brackets {@code [ ]} with ", " separator between the Data.
    * 
    * @param  Entys tuple elements
    * @return String of object as segment.
    */
   private static String convert(Object... Entys) {
      // Objects::toString turns null items into "null" instead of throwing. Arrays.asList wraps
      // the varargs array without copying it, so the list keeps the item order.
      return Legacy.convert(Arrays.asList(Entys), Objects::toString, Delim1, Separ, Delim2);
   }
}
