package util.function;

public interface Supplier<R> extends x4.c_2<R> {
    R get();
}
