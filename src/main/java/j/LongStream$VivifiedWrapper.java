/*
 * Adapts a platform long stream to the j$ stream interface by keeping one underlying stream and
 * forwarding every call to it. Arguments that are j$ functional types are converted to platform
 * types, either through a $Wrapper.convert helper or by taking the wrappedValue of a vivified
 * wrapper. Results that are streams, optionals, iterators or spliterators are wrapped back into j$
 * types, so a chain of calls stays in the j$ family. Primitive results and arrays are returned
 * unchanged.
 */
package j$.util.stream;

import j$.util.List$_EL;
import j$.util.LongSummaryStatistics;
import j$.util.PrimitiveIterator$OfLong;
import j$.util.PrimitiveIterator$OfLong$VivifiedWrapper;
import j$.util.Spliterator$OfLong;
import j$.util.Spliterator$OfLong$VivifiedWrapper;
import j$.util.Spliterator$VivifiedWrapper;
import j$.util.function.BiConsumer;
import j$.util.function.BiConsumer$Wrapper;
import j$.util.function.LongBinaryOperator;
import j$.util.function.LongBinaryOperator$Wrapper;
import j$.util.function.LongConsumer;
import j$.util.function.LongConsumer$Wrapper;
import j$.util.function.LongFunction;
import j$.util.function.LongFunction$Wrapper;
import j$.util.function.LongPredicate$VivifiedWrapper;
import j$.util.function.LongToDoubleFunction$VivifiedWrapper;
import j$.util.function.LongToIntFunction$VivifiedWrapper;
import j$.util.function.LongUnaryOperator$VivifiedWrapper;
import j$.util.function.ObjLongConsumer;
import j$.util.function.ObjLongConsumer$Wrapper;
import j$.util.function.Supplier;
import j$.util.function.Supplier$Wrapper;

import java.util.Iterator;

/**
 * Presents a java.util.stream.LongStream as a j$.util.stream.LongStream, converting
 * arguments and results between the two type families on each call.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LongStream$VivifiedWrapper implements LongStream {
    // Returns null for null. A LongStream$Wrapper input is unwrapped to the j$ stream it already
    // holds instead of being wrapped a second time, so converting a stream there and back yields
    // the original object.
    public static LongStream convert(java.util.stream.LongStream obj) {
        return obj == null ? null : obj instanceof LongStream$Wrapper
                ? ((LongStream$Wrapper) obj).wrappedValue
                : new LongStream$VivifiedWrapper(obj);
    }
    // The platform stream that receives every call made on this wrapper.
    public final java.util.stream.LongStream wrappedValue;
    // Private, so instances come only from convert, which is where the unwrap check happens.
    private LongStream$VivifiedWrapper(java.util.stream.LongStream wrappedValue) {
        this.wrappedValue = wrappedValue;
    }
    // A vivified predicate already holds a platform predicate, so its wrappedValue is passed
    // straight through. A null predicate is forwarded as null, leaving null handling to the
    // platform stream.
    public  boolean	allMatch(LongPredicate$VivifiedWrapper predicate) {
        return wrappedValue.allMatch((java.util.function.LongPredicate) (predicate == null ? null : predicate.wrappedValue));
    }
    public  boolean	anyMatch(LongPredicate$VivifiedWrapper predicate) {
        return wrappedValue.anyMatch((java.util.function.LongPredicate) (predicate == null ? null : predicate.wrappedValue));
    }
    // The platform DoubleStream result is converted so that callers keep chaining on j$ types.
    public  DoubleStream	asDoubleStream() {
        return DoubleStream$VivifiedWrapper.convert(wrappedValue.asDoubleStream());
    }
    public  j$.util.OptionalDouble	average() {
        // The platform OptionalDouble is passed to List$_EL.convert to obtain the
        // j$.util.OptionalDouble this interface returns.
        return List$_EL.convert((java.util.OptionalDouble) wrappedValue.average());
    }
    public  Stream	boxed() {
        return Stream$VivifiedWrapper.convert((java.util.stream.Stream<java.lang.Long>) wrappedValue.boxed());
    }
    public  void	close() {
        wrappedValue.close();
    }
    // Each of the three j$ functional objects is converted separately and cast to its platform
    // interface. The container the supplier creates is returned as is.
    public  Object	collect(Supplier supplier, ObjLongConsumer accumulator, BiConsumer combiner) {
        return wrappedValue.collect((java.util.function.Supplier<Object>) Supplier$Wrapper.convert(supplier), (java.util.function.ObjLongConsumer<Object>) ObjLongConsumer$Wrapper.convert(accumulator), (java.util.function.BiConsumer<Object, Object>) BiConsumer$Wrapper.convert(combiner));
    }
    public  long	count() {
        return wrappedValue.count();
    }
    public  LongStream	distinct() {
        return LongStream$VivifiedWrapper.convert(wrappedValue.distinct());
    }
    // When the other object is also a vivified wrapper, its underlying stream is compared, so two
    // wrappers over the same stream are equal. hashCode delegates in the same way, which keeps the
    // two consistent.
    public  boolean	equals(Object obj) {
        return wrappedValue.equals(obj instanceof LongStream$VivifiedWrapper ? ((LongStream$VivifiedWrapper) obj).wrappedValue : obj);
    }
    public  LongStream	filter(LongPredicate$VivifiedWrapper predicate) {
        return LongStream$VivifiedWrapper.convert(wrappedValue.filter((java.util.function.LongPredicate) (predicate == null ? null : predicate.wrappedValue)));
    }
    public  j$.util.OptionalLong	findAny() {
        return List$_EL.convert((java.util.OptionalLong) wrappedValue.findAny());
    }
    public  j$.util.OptionalLong	findFirst() {
        return List$_EL.convert((java.util.OptionalLong) wrappedValue.findFirst());
    }
    public  LongStream	flatMap(LongFunction mapper) {
        return LongStream$VivifiedWrapper.convert(wrappedValue.flatMap((java.util.function.LongFunction) LongFunction$Wrapper.convert(mapper)));
    }
    public  void	forEach(LongConsumer action) {
        wrappedValue.forEach((java.util.function.LongConsumer) LongConsumer$Wrapper.convert(action));
    }
    public  void	forEachOrdered(LongConsumer action) {
        wrappedValue.forEachOrdered((java.util.function.LongConsumer) LongConsumer$Wrapper.convert(action));
    }
    public  int	hashCode() {
        return wrappedValue.hashCode();
    }
    public  boolean	isParallel() {
        return wrappedValue.isParallel();
    }
    // Returns the primitive iterator wrapped as a j$ type, while iterator() below returns the
    // platform iterator unconverted.
    public  PrimitiveIterator$OfLong	iterator_2() {
        return PrimitiveIterator$OfLong$VivifiedWrapper.convert((java.util.PrimitiveIterator.OfLong)wrappedValue.iterator());
    }
    public  Iterator iterator() {
        // java.util.Iterator is already the declared return type, so no wrapping is needed.
        return ((java.util.stream.BaseStream) wrappedValue).iterator();
    }
    // maxSize is passed unchanged, so a negative value is rejected by the platform stream with
    // IllegalArgumentException.
    public  LongStream	limit(long maxSize) {
        return LongStream$VivifiedWrapper.convert(wrappedValue.limit(maxSize));
    }
    public  LongStream	map(LongUnaryOperator$VivifiedWrapper mapper) {
        return LongStream$VivifiedWrapper.convert(wrappedValue.map((java.util.function.LongUnaryOperator) (mapper == null ? null : mapper.wrappedValue)));
    }
    public  DoubleStream	mapToDouble(LongToDoubleFunction$VivifiedWrapper mapper) {
        return DoubleStream$VivifiedWrapper.convert(wrappedValue.mapToDouble((java.util.function.LongToDoubleFunction) (mapper == null ? null : mapper.wrappedValue)));
    }
    public  IntStream	mapToInt(LongToIntFunction$VivifiedWrapper mapper) {
        return IntStream$VivifiedWrapper.convert(wrappedValue.mapToInt((java.util.function.LongToIntFunction) (mapper == null ? null : mapper.wrappedValue)));
    }
    public  Stream	mapToObj(LongFunction mapper) {
        return Stream$VivifiedWrapper.convert((java.util.stream.Stream<java.lang.Object>) wrappedValue.mapToObj((java.util.function.LongFunction<Object>) LongFunction$Wrapper.convert(mapper)));
    }
    public  j$.util.OptionalLong	max() {
        return List$_EL.convert((java.util.OptionalLong) wrappedValue.max());
    }
    public  j$.util.OptionalLong	min() {
        return List$_EL.convert((java.util.OptionalLong) wrappedValue.min());
    }
    public  boolean	noneMatch(LongPredicate$VivifiedWrapper predicate) {
        return wrappedValue.noneMatch((java.util.function.LongPredicate) (predicate == null ? null : predicate.wrappedValue));
    }
    public  BaseStream	onClose(Runnable closeHandler) {
        // Runnable is the same type on both sides and needs no conversion. Only the returned
        // stream is wrapped, and it is typed as BaseStream.
        return BaseStream$VivifiedWrapper.convert((java.util.stream.BaseStream) (wrappedValue.onClose((java.lang.Runnable) closeHandler)));
    }
    // Both parallel variants make the same platform call. This one returns a BaseStream-typed
    // wrapper, and parallel_2 returns a LongStream-typed one.
    public  BaseStream	parallel() {
        return BaseStream$VivifiedWrapper.convert((java.util.stream.BaseStream) ((java.util.stream.BaseStream) wrappedValue.parallel()));
    }
    public  LongStream	parallel_2() {
        return LongStream$VivifiedWrapper.convert((java.util.stream.LongStream) (wrappedValue.parallel()));
    }
    public  LongStream	peek(LongConsumer action) {
        return LongStream$VivifiedWrapper.convert(wrappedValue.peek((java.util.function.LongConsumer) LongConsumer$Wrapper.convert(action)));
    }
    // If the stream is empty, the platform reduce returns identity without calling op.
    public  long	reduce(long identity, LongBinaryOperator op) {
        return wrappedValue.reduce(identity, (java.util.function.LongBinaryOperator) LongBinaryOperator$Wrapper.convert(op));
    }
    // With no identity, an empty stream gives an empty optional, which is converted to
    // j$.util.OptionalLong.
    public  j$.util.OptionalLong	reduce(LongBinaryOperator op) {
        return List$_EL.convert((java.util.OptionalLong) wrappedValue.reduce((java.util.function.LongBinaryOperator) LongBinaryOperator$Wrapper.convert(op)));
    }
    // Mirrors parallel: sequential returns a BaseStream-typed wrapper and sequential_2 returns a
    // LongStream-typed one.
    public  BaseStream	sequential() {
        return BaseStream$VivifiedWrapper.convert((java.util.stream.BaseStream) ((java.util.stream.BaseStream) wrappedValue.sequential()));
    }
    public  LongStream	sequential_2() {
        return LongStream$VivifiedWrapper.convert((java.util.stream.LongStream) (wrappedValue.sequential()));
    }
    public  LongStream	skip(long n) {
        return LongStream$VivifiedWrapper.convert(wrappedValue.skip(n));
    }
    public  LongStream	sorted() {
        return LongStream$VivifiedWrapper.convert(wrappedValue.sorted());
    }
    // The spliterator is cast to the platform OfLong spliterator so that it can be wrapped as a j$
    // primitive spliterator.
    public  Spliterator$OfLong	spliterator_2() {
        return Spliterator$OfLong$VivifiedWrapper.convert((java.util.Spliterator.OfLong)wrappedValue.spliterator());
    }
    public  j$.util.Spliterator	spliterator() {
        // The generic spliterator is obtained through the BaseStream view and wrapped as a
        // spliterator of boxed Long values.
        return Spliterator$VivifiedWrapper.convert((java.util.Spliterator<java.lang.Long>) ((java.util.stream.BaseStream) wrappedValue).spliterator());
    }
    public  long	sum() {
        return wrappedValue.sum();
    }
    public  LongSummaryStatistics	summaryStatistics() {
        // The terminal operation runs here and consumes the stream, including any peek actions,
        // before the Error below is thrown. The method therefore never returns, and the stream
        // cannot be reused afterwards.
        wrappedValue.summaryStatistics();
        throw new Error("Java 8+ API desugaring (library desugaring) cannot convert from java.util.LongSummaryStatistics");
    }
    public  long[]	toArray() {
        // A long[] is the same type on both sides and is returned as is.
        return wrappedValue.toArray();
    }
    public  BaseStream	unordered() {
        // Wrapped at BaseStream type, like onClose.
        return BaseStream$VivifiedWrapper.convert((java.util.stream.BaseStream) (wrappedValue.unordered()));
    }
}
